/*
 * Butter Knife binding that fills HotPlaceActivity's two view fields from the inflated layout and
 * clears them again on unbind.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;

public class HotPlaceActivity_ViewBinding<T extends HotPlaceActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HotPlaceActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class, and the
        // quoted text names the field in that error.
        target.rvHotPlace = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvHotPlace'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding may be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHotPlace = null;
        target.swipeToLoadLayout = null;
    }
}
