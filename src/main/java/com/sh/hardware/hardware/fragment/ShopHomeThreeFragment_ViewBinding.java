/*
 * Looks up each of the fragment's views in source by id, stores them in the fragment's fields, and
 * puts debounced click listeners on four views that call the fragment's collect, change, add and
 * delete. The four clickable views are also kept in this binding's own fields, because the
 * fragment never stores fl_add or fl_delete and unbind still has to reach them. Build the binding
 * on the UI thread after the layout is inflated, and call unbind once, when the fragment's views
 * go away.
 */
package com.sh.hardware.hardware.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.youth.banner.Banner;

/**
 * Binds ShopHomeThreeFragment's views and its collect, point stepper and exchange clicks to a
 * layout; unbind releases them.
 */
public class ShopHomeThreeFragment_ViewBinding<T extends ShopHomeThreeFragment> implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  protected T target;

  /**
   * The ll_collect view, held only so unbind can take its listener off.
   */
  private View view2131230969;

  private View view2131230780;

  /**
   * The fl_add view. This field is the only reference to it, since the fragment has no field for
   * it.
   */
  private View view2131230866;

  private View view2131230871;

  @UiThread
  public ShopHomeThreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment's field where there
    // is one, then stored for unbind.
    View view;
    // Any id missing from source, or bound to another view class, throws here. Fields assigned
    // before that point stay set on the fragment.
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The description names both the field and the method, so a missing ll_collect gives an error
    // that says which members needed it.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'collect'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view2131230969 = view;
    // Debounced so a rapid second tap does not send a second collect request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    target.tvGradePool = Utils.findRequiredViewAsType(source, R.id.tv_grade_pool, "field 'tvGradePool'", TextView.class);
    target.tvAlreadyGrade = Utils.findRequiredViewAsType(source, R.id.tv_already_grade, "field 'tvAlreadyGrade'", TextView.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'change'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", TextView.class);
    view2131230780 = view;
    // Every DebouncingOnClickListener shares one enabled flag, so a tap here also blocks taps on
    // the other bound views until the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The stepper's add and delete containers are used only for clicks, so no field is filled.
    view = Utils.findRequiredView(source, R.id.fl_add, "method 'add'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_delete, "method 'delete'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor filled, so the fragment no longer holds views from a
    // destroyed layout.
    target.rvLabel = null;
    target.rvShop = null;
    target.swipeToLoadLayout = null;
    target.banner = null;
    target.ivImg = null;
    target.llCollect = null;
    target.tvGradePool = null;
    target.tvAlreadyGrade = null;
    target.etGrade = null;
    target.btnChange = null;
    target.tvCollectNum = null;
    target.tvName = null;

    // Removing the listeners drops the views' hold on the fragment, which each anonymous listener
    // captures through target.
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;

    // From here on the binding keeps nothing reachable, and any further unbind fails the check
    // above.
    this.target = null;
  }
}
