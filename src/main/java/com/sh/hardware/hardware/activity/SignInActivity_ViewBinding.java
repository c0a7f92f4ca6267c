/*
 * Links SignInActivity's annotated fields to views in the layout root and wires two debounced
 * clicks: the check-in button to sign() and the toolbar's right frame to right(). unbind() clears
 * the fields and both listeners so the activity no longer holds its views.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131230787;
    private View view2131230876;

    @UiThread
    public SignInActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivImg'", ImageView.class);
        target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rvCalender = Utils.findRequiredViewAsType(source, R.id.rv_calender, "field 'rvCalender'", RecyclerView.class);
        // btn_sign is both a bound field and a click target, so the view is looked up once, cast
        // to Button for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'sign'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        view2131230787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sign();
            }
        });
        target.tvTotalGrade = Utils.findRequiredViewAsType(source, R.id.tv_total_grade, "field 'tvTotalGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'right'");
        view2131230876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than clearing bindings that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImg = null;
        target.tvSignDay = null;
        target.tvDate = null;
        target.rvCalender = null;
        target.btnSign = null;
        target.tvTotalGrade = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        view2131230787.setOnClickListener(null);
        view2131230787 = null;
        view2131230876.setOnClickListener(null);
        view2131230876 = null;

        this.target = null;
    }
}
