/*
 * Connects MineAskBuyFragment to its layout. The constructor looks up the RecyclerView and
 * SwipeToLoadLayout by id and writes them into the fragment's fields, throwing if either is
 * missing or of the wrong type. unbind nulls both fields and then the target.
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

public class MineAskBuyFragment_ViewBinding<T extends MineAskBuyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineAskBuyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvAskBuy = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field \'rvAskBuy\'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field \'swipeToLoadLayout\'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAskBuy = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
