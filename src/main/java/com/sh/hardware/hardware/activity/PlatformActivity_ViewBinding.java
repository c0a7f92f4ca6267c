/*
 * Connects PlatformActivity's rvPlatform and swipeLayout fields to the views with ids swipe_target
 * and swipe_layout, and fails at construction if either view is missing or has another type.
 * unbind clears both fields and throws if it is called a second time.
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

public class PlatformActivity_ViewBinding<T extends PlatformActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlatformActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPlatform = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPlatform'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPlatform = null;
    target.swipeLayout = null;

    this.target = null;
  }
}
