/*
 * Connects IndexFragment's annotated fields to the views in its layout, and its click methods to
 * those views. The constructor finds each view by id, casts it to the field's type and stores it
 * on the target. For the five clickable views it also installs a listener that calls the matching
 * fragment method, and it keeps those views in fields. unbind undoes all of this, and because it
 * clears target it can succeed only once.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.view.LoadMoreFooterView;
import com.sh.hardware.hardware.view.RefreshHeaderTimeView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind reads it to reject a second call.
   */
  protected T target;

  /**
   * These five views are kept only so unbind can remove the click listeners installed on them.
   */
  private View view2131230988;

  private View view2131230990;

  private View view2131230982;

  private View view2131230984;

  private View view2131231285;

  @UiThread
  public IndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_normal, "field 'rvIndex'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mvActivity = Utils.findRequiredViewAsType(source, R.id.mv_activity, "field 'mvActivity'", MarqueeView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tl_base, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderTimeView.class);
    // Views that are both a field and a click source are found as plain Views first, so the same
    // object can be cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'recommend'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", FrameLayout.class);
    view2131230988 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap opens the recommend screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'select'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", FrameLayout.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'newGoods'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", FrameLayout.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'place'");
    target.llPlace = Utils.castView(view, R.id.ll_place, "field 'llPlace'", FrameLayout.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.place();
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    // The search text view follows the same pattern as the four entry tiles: stored as a field,
    // kept for unbind, and clicked through to search.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.rvGps = Utils.findRequiredViewAsType(source, R.id.rv_gps, "field 'rvGps'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper requires any override to call this method, so the fields and listeners are
    // cleared even in a subclass.
    T target = this.target;
    // A second unbind finds target already null and throws rather than failing on the nulled
    // listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every view field on the fragment is cleared, so the fragment holds no reference to the old
    // view hierarchy.
    target.rvIndex = null;
    target.swipeToLoadLayout = null;
    target.tvAddress = null;
    target.banner = null;
    target.mvActivity = null;
    target.ivRecommend = null;
    target.tvRecommend = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.ivNew = null;
    target.tvNew = null;
    target.ivPlace = null;
    target.tvPlace = null;
    target.toolbar = null;
    target.swipeRefreshHeader = null;
    target.llRecommend = null;
    target.llSelect = null;
    target.llNew = null;
    target.llPlace = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.tvSearch = null;
    target.rvGps = null;

    // Listeners are removed through the saved views, because the fragment fields that pointed at
    // them were just cleared.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;

    this.target = null;
  }
}
