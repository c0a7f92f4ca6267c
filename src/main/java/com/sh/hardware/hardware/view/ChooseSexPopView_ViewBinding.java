/*
 * The constructor looks up each option view by id and fails at once if either is missing from
 * source. It keeps a reference to each view so unbind can detach it later. Clicks go through
 * DebouncingOnClickListener, so a rapid second click is dropped before it reaches target.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the two option clicks to man() and woman(), and releases them in unbind().
 */
public class ChooseSexPopView_ViewBinding<T extends ChooseSexPopView> implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  protected T target;

  private View tvManView;

  private View tvWomenView;

  @UiThread
  public ChooseSexPopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_man, "method 'man'");
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.man();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_women, "method 'woman'");
    tvWomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.woman();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomenView.setOnClickListener(null);
    tvWomenView = null;

    this.target = null;
  }
}
