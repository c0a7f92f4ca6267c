/*
 * Binds the address screen: five view fields are filled from the layout, and a tap on the
 * toolbar's right frame calls the activity's right(). The frame is kept in view2131230876 only so
 * that unbind can remove its listener. Its text child tv_toolbar_right is a separate field with no
 * handler. Binding needs the layout already set, and unbind runs once.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the address rows and the empty hint, and the toolbar's right button to right(). The
 * right text view is bound too, because its background switches between the add and edit icons.
 */
public class MineAddressActivity_ViewBinding<T extends MineAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the toolbar's right frame; its listener captures target, so unbind must clear it.
     */
    private View view2131230876;

    @UiThread
    public MineAddressActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // The click is attached to fl_toolbar_right, not to tvRight, so a tap anywhere on the
        // frame reaches right().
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these stops the activity from holding on to its old views after unbind.
        target.tvRight = null;
        target.llEmpty = null;
        target.rlAddress = null;
        target.tvAddress = null;
        target.tvDes = null;

        view2131230876.setOnClickListener(null);
        view2131230876 = null;

        this.target = null;
    }
}
