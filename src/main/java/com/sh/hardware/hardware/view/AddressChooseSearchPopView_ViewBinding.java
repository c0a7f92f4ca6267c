/*
 * Binder that assigns AddressChooseSearchPopView's ChooseCityView and RelativeLayout fields from
 * an inflated view and nulls them on unbind. Both lookups are required and typed, so a layout
 * missing either id, or holding a different view class there, fails at binding.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class AddressChooseSearchPopView_ViewBinding<T extends AddressChooseSearchPopView> implements Unbinder {
  protected T target;

  @UiThread
  public AddressChooseSearchPopView_ViewBinding(T target, View source) {
    this.target = target;

    target.addressSelector = Utils.findRequiredViewAsType(source, R.id.as_address, "field 'addressSelector'", ChooseCityView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressSelector = null;
    target.rlLayout = null;

    this.target = null;
  }
}
