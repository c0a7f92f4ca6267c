/*
 * Stores the NavigationBottomBar with id nbb_main in the activity's bar field and clears it on
 * unbind; no click handlers are attached here.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.view.NavigationBottomBar;

/**
 * Binds the bottom bar. The fragment container fl_layout is used by id in the activity and is not
 * bound here.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The view with id nbb_main must be a NavigationBottomBar, or the cast inside
        // findRequiredViewAsType fails with IllegalStateException.
        target.bar = Utils.findRequiredViewAsType(source, R.id.nbb_main, "field 'bar'", NavigationBottomBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bar = null;

        // Setting target to null marks the binding as used, so a repeated unbind throws.
        this.target = null;
    }
}
