/*
 * Connects SearchDetailsActivity's annotated fields and click methods to views found under the
 * given root. Each required view is looked up by id and cast to its field type, and six of them
 * get debouncing click listeners that call back into the activity. The three tag toggles are both
 * fields and click targets, while back, address and confirm are click targets only. unbind undoes
 * everything, nulling each field and listener, and throws if it is called a second time.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.view.SearchTypeTabView;

public class SearchDetailsActivity_ViewBinding<T extends SearchDetailsActivity> implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * The clickable views are held only so that unbind can detach their listeners.
   */
  private View view2131231219;

  private View view2131231317;

  private View view2131231246;

  private View view2131230909;

  private View view2131230867;

  private View view2131230788;

  @UiThread
  public SearchDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws right away, naming the field in the message,
    // rather than leaving a null field.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SearchTypeTabView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvSearch'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    // The view is looked up once, then cast for the field and reused for the click listener,
    // because this id serves both.
    view = Utils.findRequiredView(source, R.id.tv_discounts, "field 'tvDiscounts' and method 'discounts'");
    target.tvDiscounts = Utils.castView(view, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    view2131231219 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discounts();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'vip'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integrity, "field 'tvIntegrity' and method 'integrity'");
    target.tvIntegrity = Utils.castView(view, R.id.tv_integrity, "field 'tvIntegrity'", TextView.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integrity();
      }
    });
    target.etLowPrice = Utils.findRequiredViewAsType(source, R.id.et_low_price, "field 'etLowPrice'", EditText.class);
    target.etHighPrice = Utils.findRequiredViewAsType(source, R.id.et_high_price, "field 'etHighPrice'", EditText.class);
    target.etLowNum = Utils.findRequiredViewAsType(source, R.id.et_low_num, "field 'etLowNum'", EditText.class);
    target.etHighNum = Utils.findRequiredViewAsType(source, R.id.et_high_num, "field 'etHighNum'", EditText.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nv, "field 'navigationView'", NavigationView.class);
    target.llPriceNum = Utils.findRequiredViewAsType(source, R.id.ll_price_num, "field 'llPriceNum'", LinearLayout.class);
    // Back, address and confirm have no fields, so their views are stored only to be unbound
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_address, "method 'address'");
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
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
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.tab = null;
    target.etSearch = null;
    target.rvSearch = null;
    target.swipeToLoadLayout = null;
    target.dlMain = null;
    target.tvDiscounts = null;
    target.tvVip = null;
    target.tvIntegrity = null;
    target.etLowPrice = null;
    target.etHighPrice = null;
    target.etLowNum = null;
    target.etHighNum = null;
    target.etBrand = null;
    target.tvAddress = null;
    target.navigationView = null;
    target.llPriceNum = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    // Cleared last, so the check at the top catches any repeated call.
    this.target = null;
  }
}
