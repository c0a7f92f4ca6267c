/*
 * Butter Knife binding for GradeExchangeActivity: the constructor finds the RecyclerView and
 * SwipeToLoadLayout in the source view by id and assigns them to the target's fields, failing when
 * a view is missing or of another type. unbind nulls both fields and drops the target.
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

public class GradeExchangeActivity_ViewBinding<T extends GradeExchangeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GradeExchangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGrade = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvGrade'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGrade = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
