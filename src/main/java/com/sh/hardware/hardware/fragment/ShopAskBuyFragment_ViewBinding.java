/*
 * Butter Knife binding for ShopAskBuyFragment: the constructor finds the RecyclerView and the
 * SwipeToLoadLayout in the given view and puts them in the fragment's fields, and unbind sets them
 * back to null.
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

public class ShopAskBuyFragment_ViewBinding<T extends ShopAskBuyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ShopAskBuyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of the wrong type, naming the
        // field in the message.
        target.rvAskBuy = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvAskBuy'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvAskBuy = null;
        target.swipeToLoadLayout = null;

        this.target = null;
    }
}
