/*
 * Connects RegisterInfoActivity's annotated fields and click methods to its layout. The
 * constructor looks up each view by id and stores it in the target's field. It also sets
 * debouncing listeners that call head, save, sex and birthday, and keeps each view that holds a
 * listener in a field so unbind can remove it. unbind clears every field and listener, and can
 * succeed only once per binding.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RegisterInfoActivity_ViewBinding<T extends RegisterInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these four fields keeps a view that received a click listener, so unbind can detach
   * it.
   */
  private View view2131230919;

  private View view2131230876;

  private View view2131231074;

  private View view2131231060;

  @UiThread
  public RegisterInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id. The same view
    // serves as the ivHead field and as the head click target.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'head'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131230919 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding one to the target
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head();
      }
    });
    // Views without click handlers are only looked up and cast to their field types.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNickname'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tflAttention = Utils.findRequiredViewAsType(source, R.id.tfl_attention, "field 'tflAttention'", TagFlowLayout.class);
    // The toolbar's right button is kept only here, for its listener; the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'save'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'sex'");
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'birthday'");
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthday();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.etNickname = null;
    target.tvSex = null;
    target.tvIdentity = null;
    target.tvBirthday = null;
    target.tflAttention = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;

    this.target = null;
  }
}
