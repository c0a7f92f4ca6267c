/*
 * Fills the nickname input, avatar image, sex and birthday texts of the activity and hooks four
 * click sources: iv_head calls head(), btn_publish next(), ll_sex sex() and ll_birthday
 * birthday(). Each clicked view is kept in a private field so unbind() can detach its listener.
 * unbind() clears the four activity fields first, then the listeners, then the target.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Wires the profile form of CompleteInfoActivity: avatar, sex and birthday rows open their
 * pickers, btn_publish goes on. unbind() undoes this exactly once.
 */
public class CompleteInfoActivity_ViewBinding<T extends CompleteInfoActivity> implements Unbinder {
    protected T target;

    private View view2131230919;

    private View view2131230785;

    private View view2131230989;

    private View view2131230963;

    @UiThread
    public CompleteInfoActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The etNickname field is taken from the et_name view, not from an id of the same name.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNickname'", EditText.class);
        // iv_head is both an activity field and a click source, so the View is found once and then
        // cast to ImageView, which throws if the layout uses another type.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'head'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.head();
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_publish, "method 'next'");
        view2131230785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        // ll_sex and ll_birthday have no activity fields; this binding holds these rows only to
        // carry their click handlers.
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'sex'");
        view2131230989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sex();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'birthday'");
        view2131230963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.birthday();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etNickname = null;
        target.ivHead = null;
        target.tvSex = null;
        target.tvBirthday = null;

        // Each listener holds the activity through its captured target, so removing it stops the
        // views from keeping the activity alive.
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230785.setOnClickListener(null);
        view2131230785 = null;
        view2131230989.setOnClickListener(null);
        view2131230989 = null;
        view2131230963.setOnClickListener(null);
        view2131230963 = null;

        this.target = null;
    }
}
