/*
 * Connects ShopRareFragment's annotated fields to the views in its layout and routes clicks on the
 * favourite text to collect(). The constructor looks up each view by id and throws if one is
 * missing or of the wrong type. unbind nulls every field, detaches the click listener and clears
 * target, so a second unbind throws.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class ShopRareFragment_ViewBinding<T extends ShopRareFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so that unbind can remove its listener.
   */
  private View view2131231211;

  @UiThread
  public ShopRareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label_rare, "field 'rvLabel'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_collect_rare, "field 'tvCollect' and method 'collect'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect_rare, "field 'tvCollect'", TextView.class);
    view2131231211 = view;
    // The debouncing listener filters repeated clicks that arrive together, so one burst of taps
    // reaches collect() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    target.ivImgRare = Utils.findRequiredViewAsType(source, R.id.iv_img_rare, "field 'ivImgRare'", ImageView.class);
    target.tvNameRare = Utils.findRequiredViewAsType(source, R.id.tv_name_rare, "field 'tvNameRare'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvCollectNumRare = Utils.findRequiredViewAsType(source, R.id.tv_collect_num_rare, "field 'tvCollectNumRare'", TextView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLabel = null;
    target.tvCollect = null;
    target.ivImgRare = null;
    target.tvNameRare = null;
    target.tvDes = null;
    target.tvCollectNumRare = null;
    target.flLayout = null;

    view2131231211.setOnClickListener(null);
    view2131231211 = null;

    this.target = null;
  }
}
