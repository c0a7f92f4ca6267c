/*
 * Butter Knife binding for HistoryLookActivity: the constructor finds the SlidingTabLayout and
 * ViewPager in the source view by id and assigns them to the target's fields, failing when a view
 * is missing or of another type. unbind nulls both fields and drops the target.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sh.hardware.hardware.R;

public class HistoryLookActivity_ViewBinding<T extends HistoryLookActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryLookActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpHistory = Utils.findRequiredViewAsType(source, R.id.vp_history, "field 'vpHistory'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTab = null;
    target.vpHistory = null;

    this.target = null;
  }
}
