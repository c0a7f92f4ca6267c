/*
 * Binds MinePublishActivity's two @BindView fields. The constructor finds swipe_target as the
 * RecyclerView and swipe_layout as the SwipeToLoadLayout inside source, and unbind() clears both
 * fields and the stored target.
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

public class MinePublishActivity_ViewBinding<T extends MinePublishActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if either id is missing or holds another view type, so the
   * layout must contain both views.
   */
  @UiThread
  public MinePublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPublish = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPublish'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once the first unbind has cleared target, a second call finds it null and throws, so each
    // binding can be unbound only once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPublish = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
