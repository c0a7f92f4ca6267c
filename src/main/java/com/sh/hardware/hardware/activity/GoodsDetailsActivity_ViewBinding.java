/*
 * Fills twenty-five view fields of the activity, covering the goods banner and texts, label and
 * contact lists, shop block, contact row and a WebView. It connects five click sources:
 * iv_collect_goods to collectGoods(), btn_collect to collect(), btn_phone to phone(), btn_shop to
 * shop() and tv_share to share(). Four of those are also activity fields; tv_share is held only
 * here. unbind() nulls all twenty-five fields, then detaches the five listeners, then drops the
 * target.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;
import com.youth.banner.Banner;

/**
 * Wires the goods, shop and contact views of GoodsDetailsActivity and its five click handlers.
 * unbind() undoes this exactly once.
 */
public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
    /**
     * The activity being bound; it is null after unbind(), which is how a repeat call is detected.
     */
    protected T target;

    /**
     * This and the four view fields below exist only so unbind() can remove the listeners they
     * received.
     */
    private View view2131230912;

    private View view2131230778;

    private View view2131230784;

    private View view2131230786;

    private View view2131231287;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(T target) {
        // Uses the decor view as the root, so every one of the ids below must be in the inflated
        // content view or construction throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Found as a View and then cast, so one lookup gives both the listener target and the
        // ImageView field.
        view = Utils.findRequiredView(source, R.id.iv_collect_goods, "field 'ivCollect' and method 'collectGoods'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect_goods, "field 'ivCollect'", ImageView.class);
        view2131230912 = view;
        // Debounced: a second tap before the main thread re-enables clicks is dropped, so
        // collectGoods() is not sent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collectGoods();
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.rvLinkman = Utils.findRequiredViewAsType(source, R.id.rv_linkman, "field 'rvLinkman'", RecyclerView.class);
        target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
        // The cast fails if the view at this id is not a Banner.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'tvGoodsDes'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvGoodsCollect = Utils.findRequiredViewAsType(source, R.id.tv_goods_collect, "field 'tvGoodsCollect'", TextView.class);
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'collect'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", Button.class);
        view2131230778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collect();
            }
        });
        target.tvShopTelephone = Utils.findRequiredViewAsType(source, R.id.tv_shop_telephone, "field 'tvShopTelephone'", TextView.class);
        target.tvShopFax = Utils.findRequiredViewAsType(source, R.id.tv_shop_fax, "field 'tvShopFax'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'phone'");
        // btn_phone is stored as a TextView, not a Button, so the layout may use any TextView
        // subclass here.
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", TextView.class);
        view2131230784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phone();
            }
        });
        target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
        // flShop must be a RelativeLayout in the layout, as rlShop is, or the cast throws.
        target.flShop = Utils.findRequiredViewAsType(source, R.id.fl_shop, "field 'flShop'", RelativeLayout.class);
        // The btn_shop view goes into the tvShop field as a TextView while also triggering shop().
        view = Utils.findRequiredView(source, R.id.btn_shop, "field 'tvShop' and method 'shop'");
        target.tvShop = Utils.castView(view, R.id.btn_shop, "field 'tvShop'", TextView.class);
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shop();
            }
        });
        // Only the reference is set here; this binding loads nothing into the WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // tv_share has no activity field and is reachable only through view2131231287.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
        view2131231287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the activity does not keep views after unbinding; code that reads
        // them afterwards sees null.
        target.ivCollect = null;
        target.tvAddress = null;
        target.tvDes = null;
        target.rvLinkman = null;
        target.rvLabel = null;
        target.banner = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvGoodsDes = null;
        target.tvNumber = null;
        target.tvGoodsCollect = null;
        target.ivShopImg = null;
        target.tvShopName = null;
        target.btnCollect = null;
        target.tvShopTelephone = null;
        target.tvShopFax = null;
        target.tvShopAddress = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvFans = null;
        target.btnPhone = null;
        target.rlShop = null;
        target.flShop = null;
        target.tvShop = null;
        target.webView = null;

        // Detaching each listener drops the captured activity reference from the view tree.
        view2131230912.setOnClickListener(null);
        view2131230912 = null;
        view2131230778.setOnClickListener(null);
        view2131230778 = null;
        view2131230784.setOnClickListener(null);
        view2131230784 = null;
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131231287.setOnClickListener(null);
        view2131231287 = null;

        // Cleared last, so the guard above catches any later call.
        this.target = null;
    }
}
