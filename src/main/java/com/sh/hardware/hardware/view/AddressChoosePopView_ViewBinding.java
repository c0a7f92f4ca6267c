/*
 * Binder that fills AddressChoosePopView's two @BindView fields from an inflated view and clears
 * them again. Both views are looked up as required and cast to their field types, so a layout
 * without as_address or rl_layout fails at binding.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class AddressChoosePopView_ViewBinding<T extends AddressChoosePopView> implements Unbinder {
  protected T target;

  @UiThread
  public AddressChoosePopView_ViewBinding(T target, View source) {
    this.target = target;

    target.addressSelector = Utils.findRequiredViewAsType(source, R.id.as_address, "field 'addressSelector'", ChooseAddressView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressSelector = null;
    target.rlLayout = null;

    this.target = null;
  }
}
