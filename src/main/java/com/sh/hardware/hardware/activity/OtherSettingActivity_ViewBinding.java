/*
 * Connects OtherSettingActivity's layout to its fields and click methods. The constructor fills
 * tvCache and tvVersion and gives six views listeners that call cache, aboutUs, help, version,
 * service and exit. Each view field keeps its clicked view so that unbind can remove that
 * listener, then clear the activity's fields and its own target.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class OtherSettingActivity_ViewBinding<T extends OtherSettingActivity> implements Unbinder {
  protected T target;

  private View view2131231062;

  private View view2131231185;

  private View view2131231240;

  private View view2131231079;

  private View view2131231288;

  private View view2131230781;

  @UiThread
  public OtherSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or is not a
    // TextView, so a layout change fails here instead of leaving a null for later.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_cache, "method 'cache'");
    view2131231062 = view;
    // A debouncing listener, so a quick double tap on the view calls cache() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cache();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'aboutUs'");
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'help'");
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'version'");
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.version();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'service'");
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'exit'");
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCache = null;
    target.tvVersion = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer hold the activity.
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;

    this.target = null;
  }
}
