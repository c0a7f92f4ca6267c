/*
 * Fills the address text, address row and description input of the activity, and routes clicks on
 * rl_address to address() and on fl_toolbar_right to save(). The two clickable views are kept in
 * fields so that unbind() can remove their listeners; it then nulls the three activity fields and
 * the target. Everything is looked up under one root view, so the layout must be set before
 * binding.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Wires the address views of ChangeAddressActivity; rl_address opens the picker and
 * fl_toolbar_right saves. unbind() undoes this exactly once.
 */
public class ChangeAddressActivity_ViewBinding<T extends ChangeAddressActivity> implements Unbinder {
    protected T target;

    private View view2131231058;

    private View view2131230876;

    @UiThread
    public ChangeAddressActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // rl_address serves as both field and click source: it is fetched once as a View for the
        // listener, then cast to RelativeLayout, which throws if the layout declares another type.
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'address'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        view2131231058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address();
            }
        });
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        // fl_toolbar_right has no activity field; only this binding holds it, for unbinding.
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

        target.tvAddress = null;
        target.rlAddress = null;
        target.etDes = null;

        // Listeners are removed because each one captures the activity; leaving them would keep it
        // reachable from the views.
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
        view2131230876.setOnClickListener(null);
        view2131230876 = null;

        this.target = null;
    }
}
