/*
 * Links ShopDetailsActivity's annotated fields to views in the given layout root and wires the
 * close frame's click to back(). unbind() reverses this so the activity stops holding the views
 * and the listener.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sh.hardware.hardware.R;

public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the close frame so unbind can remove its click listener.
     */
    private View view2131230872;

    @UiThread
    public ShopDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tlBase = Utils.findRequiredViewAsType(source, R.id.tl_base, "field 'tlBase'", Toolbar.class);
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
        target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        // The listener is debounced, so a quick second tap is ignored and does not call back()
        // twice.
        view = Utils.findRequiredView(source, R.id.fl_finish, "method 'back'");
        view2131230872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of running silently against a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tlBase = null;
        target.stlTab = null;
        target.vpShop = null;
        target.tvTitle = null;
        target.ivFinish = null;

        view2131230872.setOnClickListener(null);
        view2131230872 = null;

        this.target = null;
    }
}
