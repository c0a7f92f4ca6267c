/*
 * Links each view field of a ShopIntroduceFragment to the view with the matching id under a given
 * root, and routes clicks on the collect button to the fragment's collect(). The constructor does
 * every lookup up front, and a required lookup fails at bind time if its id is absent or the view
 * has the wrong type. unbind undoes all of it and can succeed only once per instance.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class ShopIntroduceFragment_ViewBinding<T extends ShopIntroduceFragment> implements Unbinder {
  /**
   * The fragment being bound. It is held until unbind, and null afterwards means the bindings are
   * gone.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment's own field is cleared
   * first.
   */
  private View collectIntroduceView;

  @UiThread
  public ShopIntroduceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivImgIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_img_introduce, "field 'ivImgIntroduce'", ImageView.class);
    target.tvNameIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_name_introduce, "field 'tvNameIntroduce'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rvLabelIntroduce = Utils.findRequiredViewAsType(source, R.id.rv_label_introduce, "field 'rvLabelIntroduce'", RecyclerView.class);
    // Found as a plain View first because the same view is both stored in a field and given a
    // listener. The error text names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_collect_introduce, "field 'tvCollectIntroduce' and method 'collect'");
    target.tvCollectIntroduce = Utils.castView(view, R.id.tv_collect_introduce, "field 'tvCollectIntroduce'", TextView.class);
    collectIntroduceView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts at most one
    // collect or cancel request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    target.tvCollectNumIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_collect_num_introduce, "field 'tvCollectNumIntroduce'", TextView.class);
    target.tvIntroduceName = Utils.findRequiredViewAsType(source, R.id.tv_introduce_name, "field 'tvIntroduceName'", TextView.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.rvLinkman = Utils.findRequiredViewAsType(source, R.id.rv_linkman, "field 'rvLinkman'", RecyclerView.class);
    target.tvPhoneIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_phone_introduce, "field 'tvPhoneIntroduce'", TextView.class);
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tvFax'", TextView.class);
    target.tvFaxIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_fax_introduce, "field 'tvFaxIntroduce'", TextView.class);
    target.tvTelephoneIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_telephone_introduce, "field 'tvTelephoneIntroduce'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_address_introduce, "field 'tvAddressIntroduce'", TextView.class);
    target.tvStyleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_style_introduce, "field 'tvStyleIntroduce'", TextView.class);
    target.tvGoodsNumIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_introduce, "field 'tvGoodsNumIntroduce'", TextView.class);
    target.tvMainGoodsIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_main_goods_introduce, "field 'tvMainGoodsIntroduce'", TextView.class);
    target.tvInfoIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_info_introduce, "field 'tvInfoIntroduce'", TextView.class);
    target.tvSizeIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_size_introduce, "field 'tvSizeIntroduce'", TextView.class);
    target.tvBrandIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_brand_introduce, "field 'tvBrandIntroduce'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license_, "field 'tvLicense'", TextView.class);
    target.ivLicenseIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_license_introduce, "field 'ivLicenseIntroduce'", ImageView.class);
    target.ivIntroduceLogo = Utils.findRequiredViewAsType(source, R.id.iv_introduce_logo, "field 'ivIntroduceLogo'", ImageView.class);
  }

  /**
   * Nulls every view field so the fragment holds no views after its view is torn down, then
   * removes the click listener so the view no longer points back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivImgIntroduce = null;
    target.tvNameIntroduce = null;
    target.tvDes = null;
    target.rvLabelIntroduce = null;
    target.tvCollectIntroduce = null;
    target.tvCollectNumIntroduce = null;
    target.tvIntroduceName = null;
    target.tvLinkman = null;
    target.rvLinkman = null;
    target.tvPhoneIntroduce = null;
    target.tvFax = null;
    target.tvFaxIntroduce = null;
    target.tvTelephoneIntroduce = null;
    target.tvAddress = null;
    target.tvAddressIntroduce = null;
    target.tvStyleIntroduce = null;
    target.tvGoodsNumIntroduce = null;
    target.tvMainGoodsIntroduce = null;
    target.tvInfoIntroduce = null;
    target.tvSizeIntroduce = null;
    target.tvBrandIntroduce = null;
    target.tvLicense = null;
    target.ivLicenseIntroduce = null;
    target.ivIntroduceLogo = null;

    // Detaching the listener is what breaks the view's reference to target through the anonymous
    // listener.
    collectIntroduceView.setOnClickListener(null);
    collectIntroduceView = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
