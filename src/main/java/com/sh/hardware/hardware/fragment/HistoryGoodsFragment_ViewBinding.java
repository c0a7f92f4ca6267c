/*
 * Binds HistoryGoodsFragment's rvGoods and swipeToLoadLayout fields to views in the inflated
 * layout and clears them on unbind. It looks up the same ids as CollectGoodsFragment_ViewBinding.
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
 * Describe :商品浏览记录
 */

public class HistoryGoodsFragment_ViewBinding<T extends HistoryGoodsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HistoryGoodsFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view is of another type.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvGoods'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works only once: it nulls target, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rvGoods = null;
        target.swipeToLoadLayout = null;
        this.target = null;
    }
}
