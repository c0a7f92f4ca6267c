/*
 * Connects ContactServiceActivity's three TextView fields to views found by id in source, and
 * routes clicks on the phone view to target.phone() through a DebouncingOnClickListener. unbind()
 * undoes this by nulling the fields, removing the listener and clearing target, so it works once;
 * a second call throws IllegalStateException.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class ContactServiceActivity_ViewBinding<T extends ContactServiceActivity> implements Unbinder
{
    protected T target;

    /**
     * Keeps the phone view so unbind can remove its click listener.
     */
    private View view2131231271;

    @UiThread
    public ContactServiceActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        View view;
        // Looked up as a plain View and cast separately because the same view serves both the
        // tvPhone field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'phone'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view2131231271 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.phone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tvQQ = null;
        target.tvWx = null;
        target.tvPhone = null;

        view2131231271.setOnClickListener(null);
        view2131231271 = null;

        this.target = null;
    }
}
