/*
 * Gives ChooseShopTemplateFragment its view: the constructor fills ivShop from the inflated
 * source, and unbind nulls that field and the held target, so the fragment no longer keeps the
 * destroyed view.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Binds the template preview image of ChooseShopTemplateFragment; unbind releases it.
 */
public class ChooseShopTemplateFragment_ViewBinding<T extends ChooseShopTemplateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseShopTemplateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no iv_shop or it is not an ImageView.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShop = null;

    this.target = null;
  }
}
