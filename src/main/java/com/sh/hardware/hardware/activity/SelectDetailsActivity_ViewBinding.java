/*
 * Connects the toolbar's right button to SelectDetailsActivity.right() through a debouncing
 * listener that drops rapid repeat taps. unbind removes that listener and clears the target, and
 * it throws if called again after the bindings were cleared.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class SelectDetailsActivity_ViewBinding<T extends SelectDetailsActivity> implements Unbinder {
  protected T target;

  private View view2131230876;

  @UiThread
  public SelectDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'right'");
    // The view is kept only so unbind can remove its listener.
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Relies on target being set to null at the end of a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131230876.setOnClickListener(null);
    view2131230876 = null;

    this.target = null;
  }
}
