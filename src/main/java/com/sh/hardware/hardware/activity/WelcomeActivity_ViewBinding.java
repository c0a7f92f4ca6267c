/*
 * Stores the RecyclerView rv_welcome in the activity's rvWelcome field and clears it on unbind;
 * nothing else is bound.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the horizontal list that pages through the welcome images.
 */
public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WelcomeActivity_ViewBinding(T target) {
        // The list is looked up under the window's decor view, so the activity must set its layout
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rvWelcome = Utils.findRequiredViewAsType(source, R.id.rv_welcome, "field 'rvWelcome'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // With no listeners attached, clearing the field and target is all unbind needs, and a
        // second call throws.
        target.rvWelcome = null;

        this.target = null;
    }
}
