/*
 * Binds HistoryShopFragment's rvShop and swipeToLoadLayout fields to the views with ids
 * swipe_target and swipe_layout, and clears them on unbind.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;

/**
 * Describe :店铺浏览记录
 */

public class HistoryShopFragment_ViewBinding<T extends HistoryShopFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HistoryShopFragment_ViewBinding(T target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type makes the lookup throw, so the layout must hold
        // both views.
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvShop'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rvShop = null;
        target.swipeToLoadLayout = null;
        this.target = null;
    }
}
