/*
 * Looks up AttentionInfoFragment's RecyclerView and SwipeToLoadLayout by id after inflation, and
 * nulls both in unbind, which may run only once.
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

public class AttentionInfoFragment_ViewBinding<T extends AttentionInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AttentionInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The RecyclerView is found by swipe_target, the id SwipeToLoadLayout also uses for its
    // content, and the layout by swipe_layout. A missing id or a wrong type throws.
    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvAttention'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAttention = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
