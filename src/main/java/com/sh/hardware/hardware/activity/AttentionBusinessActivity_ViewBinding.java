/*
 * Assigns the rv_business list to the activity and attaches a click handler to tv_right that calls
 * save() on it. The view is kept in a field so unbind() can detach the handler later. unbind()
 * reverses both and forgets the activity.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the industry grid and routes tv_right clicks to save(). unbind() undoes this exactly once.
 */
public class AttentionBusinessActivity_ViewBinding<T extends AttentionBusinessActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove the listener set on tv_right.
     */
    private View view2131231280;

    @UiThread
    public AttentionBusinessActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttentionBusinessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'save'");
        view2131231280 = view;
        // The debouncing listener drops further clicks until the main thread has run its posted
        // re-enable, so a quick double tap calls save() once.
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

        target.rvBusiness = null;

        // Removing the listener drops the anonymous class that captured the activity, so the view
        // no longer keeps it reachable.
        view2131231280.setOnClickListener(null);
        view2131231280 = null;

        this.target = null;
    }
}
