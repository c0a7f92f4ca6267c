/*
 * Looks up rv_date and tv_name in source and stores them in the view's rvDate and tvName. unbind
 * nulls both fields and then the target, so calling it a second time throws IllegalStateException.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the list and the label of ChooseDatePopView. findRequiredViewAsType fails if an id is missing
 * from source or holds another view type.
 */
public class ChooseDatePopView_ViewBinding<T extends ChooseDatePopView> implements Unbinder {
    /**
     * The view being filled, or null after unbind.
     */
    protected T target;

    @UiThread
    public ChooseDatePopView_ViewBinding(T target, View source) {
        this.target = target;

        target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the clearing act on the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvDate = null;
        target.tvName = null;

        // Clearing target marks the binding as used up.
        this.target = null;
    }
}
