/*
 * Copies views out of a layout into the view fields of a LookJoinInfoActivity, and clears them
 * again on unbind. The constructor looks up each id under the given source view with
 * Utils.findRequiredViewAsType. That call fails with an exception naming the field if the view is
 * missing or has the wrong type. unbind() must be called at most once: it sets every bound field
 * back to null, then drops the target, so a second call throws.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps the activity in target from construction until unbind(); a null target means the bindings
 * are already cleared.
 */
public class LookJoinInfoActivity_ViewBinding<T extends LookJoinInfoActivity> implements Unbinder {
  /**
   * Non-null only between the constructor and the first unbind(); the guard in unbind() relies on
   * this.
   */
  protected T target;

  @UiThread
  public LookJoinInfoActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup, so a failing lookup below leaves the fields that
    // were already bound on the activity.
    this.target = target;

    // The quoted description such as "field 'rvPhoto'" only appears in the error message when the
    // id is not found under source or the view has another type.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tflJoin = Utils.findRequiredViewAsType(source, R.id.tfl_join, "field 'tflJoin'", TagFlowLayout.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.flToolbarRight = Utils.findRequiredViewAsType(source, R.id.fl_toolbar_right, "field 'flToolbarRight'", FrameLayout.class);
    target.tlBase = Utils.findRequiredViewAsType(source, R.id.tl_base, "field 'tlBase'", Toolbar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The et_ ids are looked up as TextView, so any TextView subclass in the layout, such as an
    // EditText, passes the type check.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", TextView.class);
    target.etMain = Utils.findRequiredViewAsType(source, R.id.et_main, "field 'etMain'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    // Each of these rows is bound as a group of three views (ll_, tv_ and rl_ ids), and each of
    // the three ids must exist in the layout.
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'llCreateTime'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.rlCreateTime = Utils.findRequiredViewAsType(source, R.id.rl_create_time, "field 'rlCreateTime'", RelativeLayout.class);
    target.llShopType = Utils.findRequiredViewAsType(source, R.id.ll_shop_type, "field 'llShopType'", LinearLayout.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.rlShopType = Utils.findRequiredViewAsType(source, R.id.rl_shop_type, "field 'rlShopType'", RelativeLayout.class);
    target.llHaveLicense = Utils.findRequiredViewAsType(source, R.id.ll_have_license, "field 'llHaveLicense'", LinearLayout.class);
    target.tvHaveLicense = Utils.findRequiredViewAsType(source, R.id.tv_have_license, "field 'tvHaveLicense'", TextView.class);
    target.rlHaveLicense = Utils.findRequiredViewAsType(source, R.id.rl_have_license, "field 'rlHaveLicense'", RelativeLayout.class);
    target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", TextView.class);
    target.etLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_license_number, "field 'etLicenseNumber'", TextView.class);
    target.tvBusinessNature = Utils.findRequiredViewAsType(source, R.id.tv_business_nature, "field 'tvBusinessNature'", TextView.class);
    target.llShopNature = Utils.findRequiredViewAsType(source, R.id.ll_shop_nature, "field 'llShopNature'", LinearLayout.class);
    target.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAddress'", TextView.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", TextView.class);
    target.etRegisterMoney = Utils.findRequiredViewAsType(source, R.id.et_register_money, "field 'etRegisterMoney'", TextView.class);
    target.llLicenseTime = Utils.findRequiredViewAsType(source, R.id.ll_license_time, "field 'llLicenseTime'", LinearLayout.class);
    target.tvLicenseTime = Utils.findRequiredViewAsType(source, R.id.tv_license_time, "field 'tvLicenseTime'", TextView.class);
    target.rlLicenseTime = Utils.findRequiredViewAsType(source, R.id.rl_license_time, "field 'rlLicenseTime'", RelativeLayout.class);
    target.etOffer = Utils.findRequiredViewAsType(source, R.id.et_offer, "field 'etOffer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null means the activity no longer keeps references to the layout's
    // views after unbinding.
    target.rvPhoto = null;
    target.tflJoin = null;
    target.ivLicense = null;
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.flToolbarRight = null;
    target.tlBase = null;
    target.ivLogo = null;
    target.etShopName = null;
    target.etMain = null;
    target.etAddress = null;
    target.llCreateTime = null;
    target.tvCreateTime = null;
    target.rlCreateTime = null;
    target.llShopType = null;
    target.tvShopType = null;
    target.rlShopType = null;
    target.llHaveLicense = null;
    target.tvHaveLicense = null;
    target.rlHaveLicense = null;
    target.etLicenseName = null;
    target.etLicenseNumber = null;
    target.tvBusinessNature = null;
    target.llShopNature = null;
    target.etRegisterAddress = null;
    target.etLegalPerson = null;
    target.etRegisterMoney = null;
    target.llLicenseTime = null;
    target.tvLicenseTime = null;
    target.rlLicenseTime = null;
    target.etOffer = null;

    // Cleared last, after every field is reset, so that only a completed unbind() trips the guard
    // above.
    this.target = null;
  }
}
