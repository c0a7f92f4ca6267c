/*
 * Connects the login screen's layout to the activity: it fills five view fields and sends taps on
 * five views to the activity's register, forget, login, qq and wx methods. Each clicked view is
 * also kept in one of the private view fields so that unbind can detach its listener. Unbind then
 * empties the activity's fields and the binding's own. The constructor must run after the layout
 * is set, and unbind may run only once.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the phone and password fields and five click handlers: login, register, forgot password,
 * QQ and WeChat. The QQ and WeChat buttons get a handler and no field.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these fields holds one clicked view until unbind; the listener on it captures
     * target, so a listener left attached would keep the activity reachable from the view.
     */
    private View view2131231276;
    private View view2131231236;
    private View view2131230783;
    private View view2131230935;
    private View view2131230948;

    @UiThread
    public LoginActivity_ViewBinding(T target) {
        // The decor view is the search root, so this constructor must be called after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The same looked-up view is cast for the field and given the listener. Debouncing drops a
        // quick second tap, so one double tap opens one screen.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'register'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view2131231276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        // These are plain fields with no handler; a missing et_phone or et_pwd makes
        // findRequiredViewAsType throw before the views after it are bound.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'forget'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        view2131231236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forget();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131230783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        // The description names only the method, so the QQ image is never cast and any View type
        // with this id works.
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'qq'");
        view2131230935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qq();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx, "method 'wx'");
        view2131230948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wx();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRegister = null;
        target.etPhone = null;
        target.etPwd = null;
        target.tvForget = null;
        target.btnLogin = null;

        // Each listener is removed before its field is dropped. The fields are non-null here
        // because the constructor either set all five or threw.
        view2131231276.setOnClickListener(null);
        view2131231276 = null;
        view2131231236.setOnClickListener(null);
        view2131231236 = null;
        view2131230783.setOnClickListener(null);
        view2131230783 = null;
        view2131230935.setOnClickListener(null);
        view2131230935 = null;
        view2131230948.setOnClickListener(null);
        view2131230948 = null;

        this.target = null;
    }
}
