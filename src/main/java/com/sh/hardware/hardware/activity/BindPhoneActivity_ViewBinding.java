/*
 * Stores the phone and code inputs and the code button in the activity, and turns clicks on
 * btn_code and btn_submit into code() and bind() calls. Both clickable views are remembered in
 * fields so unbind() can detach their listeners before it nulls the activity's fields and its own
 * target. A missing id, or a btn_code that is not a Button, throws IllegalStateException during
 * construction.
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
 * Wires the phone and code inputs of BindPhoneActivity; btn_code sends the SMS code and btn_submit
 * binds. unbind() undoes this exactly once.
 */
public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
    protected T target;

    private View view2131230777;

    private View view2131230789;

    @UiThread
    public BindPhoneActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // btn_code is both a field and a click source, so it is fetched once as a plain View for
        // the listener and then cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'code'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
        view2131230777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.code();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'bind'");
        view2131230789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bind();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call; once target is null there is nothing left to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etCode = null;
        target.btnCode = null;

        view2131230777.setOnClickListener(null);
        view2131230777 = null;
        view2131230789.setOnClickListener(null);
        view2131230789 = null;

        this.target = null;
    }
}
