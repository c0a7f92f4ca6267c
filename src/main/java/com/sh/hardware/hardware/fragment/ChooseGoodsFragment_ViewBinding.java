/*
 * Finds the tab strip and the pager in the inflated view and stores them on the target fragment,
 * and clears them on unbind. The constructor fails if either id is missing or holds a view of
 * another type.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sh.hardware.hardware.R;

public class ChooseGoodsFragment_ViewBinding<T extends ChooseGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpChoose = Utils.findRequiredViewAsType(source, R.id.vp_choose, "field 'vpChoose'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once: it nulls the target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTab = null;
    target.vpChoose = null;

    this.target = null;
  }
}
