/*
 * Connects the request form to the activity: nine fields are filled, and four views get debounced
 * click listeners that call gps(), date() and, twice, save(). Both btn_save and fl_toolbar_right
 * end in the same save() method, so either one sends the same form. Every clicked view is kept in
 * a private field so that unbind can take its listener off, and unbind then empties the activity's
 * fields. The constructor needs the layout already set.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the request form and its click handlers: fl_type opens the category picker, fl_date the
 * duration picker, and btn_save and the toolbar's right button send the form.
 */
public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
    protected T target;

    /**
     * view2131230877 holds fl_type, view2131230869 holds fl_date, view2131230786 holds btn_save
     * and view2131230876 holds fl_toolbar_right.
     */
    private View view2131230877;
    private View view2131230869;
    private View view2131230786;
    private View view2131230876;

    @UiThread
    public PublishActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If any of these five ids is missing or belongs to a view that is not an EditText, the
        // lookup throws IllegalStateException and binding stops.
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // fl_type is both a field and a click target: the one looked-up view is cast to
        // FrameLayout for flType and then given the listener that calls gps().
        view = Utils.findRequiredView(source, R.id.fl_type, "field 'flType' and method 'gps'");
        target.flType = Utils.castView(view, R.id.fl_type, "field 'flType'", FrameLayout.class);
        view2131230877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gps();
            }
        });
        // ivChoose, tvType and tvDate are bound without handlers; taps on fl_date reach date()
        // through its frame instead.
        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_date, "method 'date'");
        view2131230869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.date();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        // A second, separate listener on the toolbar frame calls the same save() as btn_save.
        view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'save'");
        view2131230876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etDes = null;
        target.etName = null;
        target.etModel = null;
        target.etNumber = null;
        target.etPhone = null;
        target.flType = null;
        target.ivChoose = null;
        target.tvType = null;
        target.tvDate = null;

        // All four listeners are removed, one per stored view. The constructor set every view, so
        // none is null here on the first unbind.
        view2131230877.setOnClickListener(null);
        view2131230877 = null;
        view2131230869.setOnClickListener(null);
        view2131230869 = null;
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131230876.setOnClickListener(null);
        view2131230876 = null;

        this.target = null;
    }
}
