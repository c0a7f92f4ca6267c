/*
 * Links the registration layout to the activity: seven view fields are filled, and debounced taps
 * on btn_code, btn_register, iv_choose and tv_agreement call code(), register(), choose() and
 * agreement(). The four clicked views are also held privately so that unbind can remove their
 * listeners after it clears the activity's fields. Construction must follow setContentView, and
 * unbind may run only once.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the registration form, the code and register buttons, the agreement check box and the
 * agreement link. Each clickable view is kept so that unbind can detach its listener.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * view2131230780 is btn_code, view2131230785 is btn_register, view2131230913 is iv_choose and
     * view2131231183 is tv_agreement.
     */
    private View view2131230780;
    private View view2131230785;
    private View view2131230913;
    private View view2131231183;

    @UiThread
    public RegisterActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The four EditText lookups come first; if one fails, the constructor throws before any
        // listener is attached.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etAgain = Utils.findRequiredViewAsType(source, R.id.et_again, "field 'etAgain'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Debouncing drops a quick second tap, so one double tap sends one code request.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'code'");
        // castView reuses the view found just above instead of searching again, and throws
        // IllegalStateException if btn_code is not a Button.
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
        view2131230780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.code();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        view2131230785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        // iv_choose serves both as the ivChoose field and as the tap target for choose(), so it
        // must be an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'choose'");
        target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose();
            }
        });
        // tv_agreement has a handler but no field, so the activity holds no reference to it.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'agreement'");
        view2131231183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the seven fields are nulled, because tv_agreement never had one.
        target.etPhone = null;
        target.etPwd = null;
        target.etAgain = null;
        target.etCode = null;
        target.btnCode = null;
        target.btnRegister = null;
        target.ivChoose = null;

        // Each stored view loses its listener, which captured target, before the reference to it
        // is dropped.
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
        view2131230785.setOnClickListener(null);
        view2131230785 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131231183.setOnClickListener(null);
        view2131231183 = null;

        // target is nulled last so that a repeated call fails the check at the top.
        this.target = null;
    }
}
