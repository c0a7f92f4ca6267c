/*
 * Assigns ForYouSelectActivity's RecyclerView and SwipeToLoadLayout fields from views found by id
 * in source, and both views must exist. unbind() sets them and target back to null; a second call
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

public class ForYouSelectActivity_ViewBinding<T extends ForYouSelectActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public ForYouSelectActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.rvSelect = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvSelect'", RecyclerView.class);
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

        target.rvSelect = null;
        target.swipeToLoadLayout = null;

        this.target = null;
    }
}
