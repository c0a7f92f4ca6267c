/*
 * Binds ChooseAddressHolder's address text and choice icon from the row view, and unbind clears
 * those fields again.
 */
package com.sh.hardware.hardware.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class ChooseAddressAdapter$ChooseAddressHolder_ViewBinding<T extends ChooseAddressAdapter.ChooseAddressHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseAddressAdapter$ChooseAddressHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, quoting the field description, when the id is missing
    // from the row or the view is not of the given class.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_address_tv, "field 'tvAddress'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.item_address_img, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddress = null;
    target.ivChoose = null;

    this.target = null;
  }
}
