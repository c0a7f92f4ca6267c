/*
 * Binds the profile screen: six display views are stored in the activity (avatar, name, sex,
 * birthday, identity text and the attention tag layout), and taps on tv_edit and tv_look call
 * edit() and identity(). Unbind first detaches those two listeners through the private fields and
 * then clears the activity's fields. The layout must be set before construction.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the profile views, and tv_edit and tv_look to edit() and identity(). Both clickable views
 * are bound for their clicks only.
 */
public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
    protected T target;

    /**
     * view2131231226 keeps tv_edit and view2131231259 keeps tv_look, each only until unbind.
     */
    private View view2131231226;
    private View view2131231259;

    @UiThread
    public MineInfoActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        // tfl_attention must be a TagFlowLayout from the flowlayout library; any other view type
        // under that id makes the cast throw.
        target.tflAttention = Utils.findRequiredViewAsType(source, R.id.tfl_attention, "field 'tflAttention'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'edit'");
        view2131231226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        // The id tv_look is wired to identity(), so the method name does not follow the id.
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'identity'");
        view2131231259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.identity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvIdentity = null;
        target.tflAttention = null;

        // Removing the listeners drops the anonymous objects that hold target, so the two views no
        // longer reach the activity.
        view2131231226.setOnClickListener(null);
        view2131231226 = null;
        view2131231259.setOnClickListener(null);
        view2131231259 = null;

        // This is the last step, so a second unbind throws at the null check.
        this.target = null;
    }
}
