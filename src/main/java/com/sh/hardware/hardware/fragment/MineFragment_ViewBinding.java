/*
 * Connects MineFragment to its layout. Six views are looked up by id into the fragment's fields,
 * and ten views get click listeners that forward to the fragment's handlers. Each clickable view
 * is kept in its own field so unbind can remove its listener. unbind then nulls the fragment's
 * view fields and finally the target, and a second unbind throws. Every listener is a
 * DebouncingOnClickListener, which filters clicks that arrive in rapid succession.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's listener; the same holds for each of the numbered
   * View fields below.
   */
  private View view2131230782;

  private View view2131230916;

  private View view2131231072;

  private View view2131231069;

  private View view2131231070;

  private View view2131231076;

  private View view2131231071;

  private View view2131230946;

  private View view2131231066;

  private View view2131230943;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field \'ivHead\'", ImageView.class);
    // btn_identity is both a field and a click target, so it is found once as a plain View, cast
    // to Button for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_identity, "field \'btnIdentity\' and method \'mineShop\'");
    target.btnIdentity = Utils.castView(view, R.id.btn_identity, "field \'btnIdentity\'", Button.class);
    view2131230782 = view;
    // The listener only forwards to mineShop, which acts only when the fragment's status is 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineShop();
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field \'tvNickname\'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field \'tvAccount\'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field \'tvPhone\'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field \'tvRemark\'", TextView.class);
    // Views bound only for clicks are never cast; findRequiredView still throws if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method \'edit\'");
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal, "method \'personal\'");
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personal();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_address, "method \'address\'");
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_collect, "method \'collect\'");
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_join, "method \'join\'");
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_publish, "method \'publish\'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "method \'sign\'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "method \'history\'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method \'setting\'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throwing on a cleared target makes a double unbind fail at once instead of dereferencing the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.btnIdentity = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvRemark = null;

    // Listeners are removed before the fields are nulled, because these fields are this object's
    // only references to the clicked views.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;

    // Clearing target last is what makes the null check above fire on any later call.
    this.target = null;
  }
}
