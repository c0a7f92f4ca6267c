/*
 * Finds the grid RecyclerView and the SwipeToLoadLayout in the inflated view and stores them on
 * the target fragment, and clears them on unbind. The constructor fails if either id is missing or
 * holds a view of another type.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;

public class ChooseGoodsListFragment_ViewBinding<T extends ChooseGoodsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseGoodsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvShop = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvShop'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once: it nulls the target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvShop = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
