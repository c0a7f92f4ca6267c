/*
 * Binder that assigns ChangePersonalView's etPersonal field and routes btn_sure clicks to its sure
 * method through ButterKnife's debouncing listener. unbind nulls the field, detaches the click
 * listener and drops the target, so the popup must not use etPersonal after unbinding.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class ChangePersonalView_ViewBinding<T extends ChangePersonalView> implements Unbinder {
  protected T target;

  /**
   * Keeps the btn_sure view so unbind can remove its click listener.
   */
  private View view2131230788;

  @UiThread
  public ChangePersonalView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPersonal = Utils.findRequiredViewAsType(source, R.id.et_personal, "field 'etPersonal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPersonal = null;

    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    this.target = null;
  }
}
