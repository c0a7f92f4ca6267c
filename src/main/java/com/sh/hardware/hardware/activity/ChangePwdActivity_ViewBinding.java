/*
 * Fills five activity fields for the phone, code, new password, repeat password and code button,
 * and turns clicks on btn_code into code() and on btn_register into commit(). Both clicked views
 * stay referenced here until unbind() detaches their listeners, clears the five fields and drops
 * the target. A missing id, or a btn_code that is not a Button, throws IllegalStateException
 * during construction.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Wires the reset-password form of ChangePwdActivity; btn_code sends the SMS code and btn_register
 * commits. unbind() undoes this exactly once.
 */
public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
    protected T target;

    private View view2131230777;

    private View view2131230786;

    @UiThread
    public ChangePwdActivity_ViewBinding(T target) {
        // Resolves views from the window's decor view, so call this only after the content view is
        // in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Fetched as a View first, so the same instance serves the listener and, once cast to
        // Button, the btnCode field.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'code'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
        view2131230777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.code();
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etAgain = Utils.findRequiredViewAsType(source, R.id.et_again, "field 'etAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'commit'");
        view2131230786 = view;
        // Repeated taps that arrive before the debounce resets are dropped, so commit() runs once
        // per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, so double unbinding is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.etPwd = null;
        target.etAgain = null;

        view2131230777.setOnClickListener(null);
        view2131230777 = null;
        view2131230786.setOnClickListener(null);
        view2131230786 = null;

        this.target = null;
    }
}
