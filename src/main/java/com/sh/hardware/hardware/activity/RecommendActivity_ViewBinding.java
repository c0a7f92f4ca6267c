/*
 * Stores the SwipeToLoadLayout and the RecyclerView inside it in the activity's fields, and clears
 * both on unbind.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;

/**
 * Binds the refresh layout and its list. The list must carry the id swipe_target, which
 * SwipeToLoadLayout looks up as its scrolling child.
 */
public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(T target, View source) {
        this.target = target;

        // swipe_layout must be a SwipeToLoadLayout; otherwise the cast inside
        // findRequiredViewAsType throws.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // The field is named rvRecommend while the id is swipe_target, so renaming the id in the
        // layout breaks both this lookup and the refresh layout's search for its child.
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvRecommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // No listeners were attached, so unbind only has to drop the two view fields.
        target.swipeToLoadLayout = null;
        target.rvRecommend = null;

        this.target = null;
    }
}
