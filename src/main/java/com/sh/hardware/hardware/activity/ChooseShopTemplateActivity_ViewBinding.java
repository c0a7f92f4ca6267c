/*
 * Connects ChooseShopTemplateActivity's fields and click handlers to views found inside a source
 * view. The constructor fills vpShop, tvTemplate and ivChoose, and routes clicks on iv_choose and
 * fl_toolbar_right to choose() and save() through DebouncingOnClickListener. unbind reverses this
 * once by nulling the fields and removing the listeners.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class ChooseShopTemplateActivity_ViewBinding<T extends ChooseShopTemplateActivity> implements Unbinder {
  protected T target;

  private View view2131230911;

  private View view2131230876;

  @UiThread
  public ChooseShopTemplateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'choose'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    // The view is kept in view2131230911 so that unbind can remove its click listener later.
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'save'");
    // The same applies here: view2131230876 keeps the toolbar view so that unbind can clear its
    // listener.
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpShop = null;
    target.tvTemplate = null;
    target.ivChoose = null;

    // The listeners are cleared so the views no longer call into the target after it is released.
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;

    this.target = null;
  }
}
