/*
 * Binds AskToBuyFragment's views and its toolbar click once the layout is inflated, and clears
 * them again in unbind. The constructor looks up three required views by id and wires
 * fl_toolbar_right to the fragment's right method. unbind nulls those fields, detaches the
 * listener, and may run only once.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.view.ControlScrollViewPager;

public class AskToBuyFragment_ViewBinding<T extends AskToBuyFragment> implements Unbinder {
  protected T target;

  private View flToolbarRightView;

  @UiThread
  public AskToBuyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", CommonTabLayout.class);
    target.vpAsk = Utils.findRequiredViewAsType(source, R.id.vp_ask, "field 'vpAsk'", ControlScrollViewPager.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'right'");
    flToolbarRightView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls right only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTab = null;
    target.vpAsk = null;
    target.tvToolbarRight = null;

    // Removing the listener drops the anonymous class that still references target.
    flToolbarRightView.setOnClickListener(null);
    flToolbarRightView = null;

    this.target = null;
  }
}
