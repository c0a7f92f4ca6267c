/*
 * Fills the tag flow, search input, city chooser, drawer and address text of the activity, and
 * routes tv_search clicks to search() and ll_address clicks to address(). Neither clickable view
 * is an activity field; both are kept here only so unbind() can detach their listeners. unbind()
 * nulls the five fields, removes both listeners and drops the target, and throws if called again.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.view.ChooseCityView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Wires the keyword search, hot tags and city drawer of GpsSearchActivity. unbind() undoes this
 * exactly once.
 */
public class GpsSearchActivity_ViewBinding<T extends GpsSearchActivity> implements Unbinder {
    protected T target;

    private View view2131231285;

    private View view2131230962;

    @UiThread
    public GpsSearchActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GpsSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tflGps = Utils.findRequiredViewAsType(source, R.id.tfl_gps, "field 'tflGps'", TagFlowLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // asAddress must be a ChooseCityView in the layout and dlSearch a DrawerLayout; a mismatch
        // throws IllegalStateException while binding.
        target.asAddress = Utils.findRequiredViewAsType(source, R.id.as_address, "field 'asAddress'", ChooseCityView.class);
        target.dlSearch = Utils.findRequiredViewAsType(source, R.id.dl_search, "field 'dlSearch'", DrawerLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        view2131231285 = view;
        // The debounced listener lets one tap through and drops taps that follow before clicks are
        // re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'address'");
        view2131230962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tflGps = null;
        target.etSearch = null;
        target.asAddress = null;
        target.dlSearch = null;
        target.tvAddress = null;

        // After this no tap on tv_search or ll_address reaches the activity, and the views stop
        // holding it.
        view2131231285.setOnClickListener(null);
        view2131231285 = null;
        view2131230962.setOnClickListener(null);
        view2131230962 = null;

        // A null target marks the binding as used up.
        this.target = null;
    }
}
