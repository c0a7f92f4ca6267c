/*
 * Wires the three clickable views of a SharePopView layout to its layout, wx and qq methods and
 * keeps each view so unbind can detach it. The constructor runs on the UI thread and needs a
 * source view containing all three ids. Calling unbind then clears the listeners and the target,
 * and works only once.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class SharePopView_ViewBinding<T extends SharePopView> implements Unbinder {
  protected T target;

  private View view2131230979;

  private View view2131230952;

  private View view2131230939;

  @UiThread
  public SharePopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the given description in its
    // message.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'layout'");
    view2131230979 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one, so a rapid double tap reaches target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'wx'");
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'qq'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each listener stops the views from holding the anonymous listeners that reference
    // target.
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;

    this.target = null;
  }
}
