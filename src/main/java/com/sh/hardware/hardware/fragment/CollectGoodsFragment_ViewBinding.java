/*
 * Binds CollectGoodsFragment's rvGoods and swipeToLoadLayout fields to views found in an inflated
 * layout, and clears them again on unbind. The constructor fills the fields and remembers target,
 * and unbind later reads target to undo that work.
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
 * Describe :商品收藏
 */

public class CollectGoodsFragment_ViewBinding<T extends CollectGoodsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CollectGoodsFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain both ids.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvGoods'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled after the first unbind, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rvGoods = null;
        target.swipeToLoadLayout = null;
        this.target = null;
    }
}
