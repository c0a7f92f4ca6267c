/*
 * Fills the splash activity's ivLeader field from its layout and empties it again on unbind.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the splash image. It is the only view of the screen and has no click handler.
 */
public class LeaderActivity_ViewBinding<T extends LeaderActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LeaderActivity_ViewBinding(T target) {
        // Searches from the window's decor view, so the layout must already be set;
        // findRequiredViewAsType throws IllegalStateException if iv_leader is missing or is not an
        // ImageView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaderActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivLeader = Utils.findRequiredViewAsType(source, R.id.iv_leader, "field 'ivLeader'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeader = null;

        // Clearing target last makes a second unbind fail the null check above and throw.
        this.target = null;
    }
}
