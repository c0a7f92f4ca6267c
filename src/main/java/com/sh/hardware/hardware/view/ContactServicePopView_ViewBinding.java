/*
 * Binds the three text fields into target and attaches debounced click handlers to the ll_phone,
 * ll_qq and ll_wx rows, which call target's phone(), qq() and wx(). Every lookup is required, so a
 * layout missing any of these ids fails at construction. unbind undoes both steps and can run only
 * once.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class ContactServicePopView_ViewBinding<T extends ContactServicePopView> implements Unbinder {
  protected T target;

  /**
   * Row views are kept only so unbind can remove their click listeners.
   */
  private View llPhoneView;

  private View llQqView;

  private View llWxView;

  @UiThread
  public ContactServicePopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields are assigned directly on target, so they must not be private in the popup class.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'phone'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'qq'");
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qq();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'wx'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the null check, then used to clear the target's fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.tvQq = null;
    target.tvWx = null;

    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;

    // Nulling target last makes a second unbind throw at the check above.
    this.target = null;
  }
}
