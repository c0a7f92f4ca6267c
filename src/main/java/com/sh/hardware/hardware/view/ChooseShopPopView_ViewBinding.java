package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the label and the shop list of ChooseShopPopView. findRequiredViewAsType fails if an id is
 * missing from source or holds another view type.
 */
public class ChooseShopPopView_ViewBinding<T extends ChooseShopPopView> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseShopPopView_ViewBinding(T target, View source) {
        this.target = target;

        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvShop = null;
        target.rvShop = null;

        this.target = null;
    }
}
