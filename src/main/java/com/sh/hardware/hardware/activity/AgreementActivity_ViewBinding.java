/*
 * Finds the required fl_web frame under a root view and assigns it to the activity's flWeb field;
 * unbind() nulls that field and drops the activity reference. Binding has to happen after the
 * layout is set, since the lookup throws when the id is absent.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds fl_web, the container the agreement page is loaded into. unbind() clears it exactly once.
 */
public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AgreementActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.flWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'flWeb'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flWeb = null;

        this.target = null;
    }
}
