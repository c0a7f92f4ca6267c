/*
 * Connects the three clickable views of a DeletePublishPopView to its cancel, sure and center
 * handlers, and disconnects them again in unbind. The constructor looks up each view in source,
 * keeps it in a field and sets a listener on it that calls the target. unbind can run once; after
 * it, target and the kept views are null.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Wires cancel, sure and center to their views in source. findRequiredView fails if any id is
 * absent from the layout.
 */
public class DeletePublishPopView_ViewBinding<T extends DeletePublishPopView> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener from the tv_cancel view. The next two fields do
     * the same for tv_sure and ll_layout.
     */
    private View view2131231202;

    private View view2131231301;

    private View view2131230979;

    @UiThread
    public DeletePublishPopView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The last argument names the bound method in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        view2131231202 = view;
        // A click that arrives while another is still being handled is dropped, so a double tap
        // runs cancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the captured constructor parameter, not this.target. Nulling the
                // field in unbind therefore would not stop these calls, which is why unbind also
                // removes each listener.
                target.cancel();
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
        view = Utils.findRequiredView(source, R.id.ll_layout, "method 'center'");
        view2131230979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.center();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listeners drops the anonymous listener objects from the views, and with
        // them their hold on target.
        view2131231202.setOnClickListener(null);
        view2131231202 = null;
        view2131231301.setOnClickListener(null);
        view2131231301 = null;
        view2131230979.setOnClickListener(null);
        view2131230979 = null;

        this.target = null;
    }
}
