/*
 * Assigns EventActivity's RecyclerView and SwipeToLoadLayout fields from views found by id in
 * source, and both views must exist. unbind() sets them and target back to null; a second call
 * throws IllegalStateException.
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

public class EventActivity_ViewBinding<T extends EventActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public EventActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.rvEvent = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvEvent'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.rvEvent = null;
        target.swipeToLoadLayout = null;

        this.target = null;
    }
}
