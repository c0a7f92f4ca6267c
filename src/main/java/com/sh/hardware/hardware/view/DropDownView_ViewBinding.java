package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the item list of DropDownView. findRequiredViewAsType fails if the id is missing from source
 * or holds another view type.
 */
public class DropDownView_ViewBinding<T extends DropDownView> implements Unbinder {
    protected T target;

    @UiThread
    public DropDownView_ViewBinding(T target, View source) {
        this.target = target;

        target.rvDropDown = Utils.findRequiredViewAsType(source, R.id.rv_drop_down, "field 'rvDropDown'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvDropDown = null;

        this.target = null;
    }
}
