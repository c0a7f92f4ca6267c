/*
 * Connects tv_tips, tv_sure and tv_cancel of an ExitPopView to tip, sure and cancel through
 * debouncing click listeners, and undoes that in unbind. Each lookup fails with an error naming
 * the method when its id is not in source. unbind may run once and leaves target and the kept
 * views null.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class ExitPopView_ViewBinding<T extends ExitPopView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from tv_tips. The next two fields do the same for
     * tv_sure and tv_cancel.
     */
    private View view2131231309;

    private View view2131231301;

    private View view2131231202;

    @UiThread
    public ExitPopView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_tips, "method 'tip'");
        view2131231309 = view;
        // The debouncing listener drops a click that arrives while another is still being handled.
        // A fast double tap on sure therefore cannot log out and start MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tip();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
        view2131231301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        view2131231202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The listeners call the captured target directly, so they must be removed here for the
        // views to stop calling into a cleared pop.
        view2131231309.setOnClickListener(null);
        view2131231309 = null;
        view2131231301.setOnClickListener(null);
        view2131231301 = null;
        view2131231202.setOnClickListener(null);
        view2131231202 = null;

        this.target = null;
    }
}
