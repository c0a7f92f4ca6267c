/*
 * Binds the set-password screen: eight fields, including the toolbar pieces, are filled from the
 * layout, and only btn_register gets a debounced click that calls register(). That button is also
 * kept in view2131230785 so that unbind can detach its listener after clearing the fields. The
 * layout must already be set, and unbind can be used once.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the toolbar views, the two password fields and btn_register, whose click calls register().
 */
public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
    protected T target;

    private View view2131230785;

    @UiThread
    public SetPwdActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // iv_back is cast to FrameLayout, so that id must belong to a FrameLayout in the layout or
        // the lookup throws.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        // The toolbar views, fl_toolbar_right among them, get fields only; no listener is set on
        // them here.
        target.flToolbarRight = Utils.findRequiredViewAsType(source, R.id.fl_toolbar_right, "field 'flToolbarRight'", FrameLayout.class);
        target.tlBase = Utils.findRequiredViewAsType(source, R.id.tl_base, "field 'tlBase'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etAgain = Utils.findRequiredViewAsType(source, R.id.et_again, "field 'etAgain'", EditText.class);
        // btn_register is found once, cast to Button for the field and then given the listener, so
        // the field and the click target are the same view.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        view2131230785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvToolbarRight = null;
        target.flToolbarRight = null;
        target.tlBase = null;
        target.tvToolbarTitle = null;
        target.etPwd = null;
        target.etAgain = null;
        target.btnRegister = null;

        // The listener holds target, so it is removed before the view reference is dropped.
        view2131230785.setOnClickListener(null);
        view2131230785 = null;

        this.target = null;
    }
}
