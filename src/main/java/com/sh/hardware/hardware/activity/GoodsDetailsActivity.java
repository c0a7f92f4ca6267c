/*
 * Shows one goods item: a web page for its description plus details fetched through
 * GoodsDetailsHttp, which reports back through the GoodsDetailsResultListener callbacks below.
 * processingLogic wires up the views, adapters, banner, popups and web view and reads Goods_Id.
 * requestData then starts both loads, and getGoodsDetailsSuccess fills the screen and stores the
 * shop id, template, phone, collect flags and counts that the click handlers use. Collecting goods
 * or shops, and calling the phone, need login, or the user is sent to LoginActivity. Collect
 * changes are applied only in the success callbacks and broadcast on EventBus, which is registered
 * in onStart and released in onDestroy.
 */
package com.sh.hardware.hardware.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.LabelAdapter;
import com.sh.hardware.hardware.adapter.LinkManAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.GoodsDetails;
import com.sh.hardware.hardware.data.LinkManData;
import com.sh.hardware.hardware.event.CollectEvent;
import com.sh.hardware.hardware.event.CollectGoodsEvent;
import com.sh.hardware.hardware.event.GoodsDetailsEvent;
import com.sh.hardware.hardware.event.RefreshShopEvent;
import com.sh.hardware.hardware.event.WxLoginCancelData;
import com.sh.hardware.hardware.event.WxShareSuccessEvent;
import com.sh.hardware.hardware.http.GoodsDetailsHttp;
import com.sh.hardware.hardware.interfaces.GoodsDetailsResultListener;
import com.sh.hardware.hardware.interfaces.OnClickShareListener;
import com.sh.hardware.hardware.utils.CallUtils;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.GlideImageLoader;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.PicturePopView;
import com.sh.hardware.hardware.view.SharePopView;
import com.sh.hardware.hardware.conn.Conn;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class GoodsDetailsActivity extends BaseToolbarActivity implements OnClickShareListener, GoodsDetailsResultListener {

    @BindView(R.id.iv_collect_goods)
    ImageView ivCollect;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_linkman)
    RecyclerView rvLinkman;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_des)
    TextView tvGoodsDes;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_goods_collect)
    TextView tvGoodsCollect;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.btn_collect)
    Button btnCollect;
    @BindView(R.id.tv_shop_telephone)
    TextView tvShopTelephone;
    @BindView(R.id.tv_shop_fax)
    TextView tvShopFax;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.btn_phone)
    TextView btnPhone;
    /**
     * Hidden when the page is opened from anywhere but the shop page; see the switch in
     * processingLogic.
     */
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    /**
     * Hidden when the page is opened from the shop page, so only one of the two shop blocks shows.
     */
    @BindView(R.id.fl_shop)
    RelativeLayout flShop;
    @BindView(R.id.btn_shop)
    TextView tvShop;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Created in processingLogic with this activity as the listener, so every network result lands
     * in the callback methods of this class.
     */
    private GoodsDetailsHttp http;
    private SharePopView sharePopView;
    private Tencent mTencent;
    private BaseUiListener uiListener;
    private String goods_id; // 商品ID
    private String shopId; // 店铺ID
    /**
     * Stays empty until details arrive; shop() ignores clicks while it is empty.
     */
    private String shopTemplate = ""; // 模板
    /**
     * The first link man's phone from the last details response; an empty value makes btn_phone
     * show a message instead of calling.
     */
    private String phone = "";
    private boolean isCollect; // 是否已收藏该商品
    private boolean isCollectShop; // 是否已收藏该商铺
    /**
     * Starts from the server count, then moves by one on each collect or cancel success without
     * refetching.
     */
    private int collectCommodities = 0; // 收藏该商品的人数
    private int collectShop = 0; // 收藏该商铺的人数
    private PicturePopView picturePopView;
    /**
     * Null until the first details response, which is why clickQQ checks it before reading the
     * first image.
     */
    private List<String> img; // 存放商品图片
    private LinkManAdapter linkmanAdapter;
    private LabelAdapter adapter;
    /**
     * Holds the Where_To_Goods extra; it picks which shop block shows and whether back posts
     * RefreshShopEvent.
     */
    private int where;

    @OnClick(R.id.btn_phone)
    void phone() {
        // Not logged in sends the user to LoginActivity; all three login-gated handlers pass the
        // same Where_To_Login value, 2.
        if (SPUtils.isLogin()) {
            if (phone.equals("")) {
                T.showShort(context, "商家没有设置电话");
            } else {
                // The dispatcher decides whether to call now, show the rationale or ask for the
                // permission.
                GoodsDetailsActivityPermissionsDispatcher.callPhoneWithCheck(GoodsDetailsActivity.this);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("Where_To_Login", 2);
            startActivity(LoginActivity.class, bundle);
        }
    }

    @OnClick(R.id.btn_collect)
    void collect() {
        // Only a request is sent here; isCollectShop and the button text change in
        // collectShopSuccess or cancelCollectShopSuccess.
        if (SPUtils.isLogin()) {
            if (isCollectShop) {
                http.cancelCollectShop(shopId);
            } else {
                http.collectShop(shopId);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("Where_To_Login", 2);
            startActivity(LoginActivity.class, bundle);
        }
    }

    @OnClick(R.id.btn_shop)
    void shop() {
        if (!shopTemplate.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("Shop_Id", shopId);
            // The template number is one-based and Shop_Home_Type is zero-based, so a template of
            // "2" opens type 1.
            bundle.putInt("Shop_Home_Type", Integer.parseInt(shopTemplate) - 1);
            startActivity(ShopDetailsActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //开启腾讯接口回调函数
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent replaces the stored intent so later getIntent reads see the new extras. The
        // screen then reloads the goods the new intent names.
        super.onNewIntent(intent);
        setIntent(intent);
        goods_id = getBundle().getString("Goods_Id");
        requestData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher maps the outcome to callPhone, showCallPhoneDenied or
        // onCallPhoneNeverAskAgain.
        GoodsDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(GoodsDetailsActivity.this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone() {
        // Reached only once the dispatcher finds CALL_PHONE granted, either at once or after a
        // request.
        CallUtils.callPhone(context, phone);
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void showCallPhoneDenied() {
        T.showShort(context, "权限被拒绝");
    }

    /**
     * The dialog cannot be dismissed, so the user must choose. proceed re-requests the permission
     * and cancel leads to showCallPhoneDenied.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRationaleForCallPhone(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("不给", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("需要获取电话权限，应用将要申请使用电话权限")
                .show();
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI sends the user to this app's own settings page, where
                        // the permission can be turned back on.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("您已经禁止了电话权限,是否现在去开启")
                .show();
    }


    /**
     * 收藏商品
     */
    @OnClick(R.id.iv_collect_goods)
    void collectGoods() {
        if (SPUtils.isLogin()) {
            // isCollect comes from the last details response or the last collect success callback.
            if (isCollect) {
                http.cancelCollectGoods(goods_id);
            } else {
                http.collectGoods(goods_id);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("Where_To_Login", 2);
            startActivity(LoginActivity.class, bundle);
        }
    }

    @OnClick({R.id.tv_share})
    void share() {
        // SharePopView was given this activity as its OnClickShareListener, so a choice in it
        // comes back as clickQQ or clickWx.
        sharePopView.show(tvAddress);
    }

    @Override
    public void clickQQ() {
        // The loading view is hidden again by BaseUiListener when the share completes, fails or is
        // cancelled.
        showLoadingView();
        Bundle param = new Bundle();
        param.putInt("req_type", 1);
        param.putString("title", "智采购");
        param.putString("summary", "智采购");
        param.putString("targetUrl", Conn.Goods_Share_Url + goods_id);
        ArrayList<String> arrayList = new ArrayList<>();
        // With img ["a.jpg", "b.jpg"] the share image becomes Conn.Img + "a.jpg"; with no images
        // it is an empty string.
        arrayList.add(img != null && img.size() > 0 ? Conn.Img + img.get(0) : "");
        param.putStringArrayList("imageUrl", arrayList);
        mTencent.shareToQzone(GoodsDetailsActivity.this, param, uiListener);
    }

    @Override
    public void clickWx() {
        // Uses the same share URL as clickQQ. The share results come back as the wxShareCancel and
        // wxShareSuccess events.
        http.shareWx(Conn.Goods_Share_Url + goods_id);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("商品详细信息");
        setToolBarRight("");
        where = getBundle().getInt("Where_To_Goods", Constants.Other_To_Goods);
        switch (where) {
            case Constants.Shop_To_Goods: // 从店铺详情页跳转
                tvShop.setText("返回商家");
                flShop.setVisibility(View.GONE);
                break;

            case Constants.Other_To_Goods:
                tvShop.setText("进入商家");
                rlShop.setVisibility(View.GONE);
                break;
        }
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        uiListener = new BaseUiListener();
        rvLinkman.setLayoutManager(new LinearLayoutManager(context));
        linkmanAdapter = new LinkManAdapter();
        rvLinkman.setAdapter(linkmanAdapter);
        rvLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new LabelAdapter();
        rvLabel.setAdapter(adapter);
        // The banner gets its images only in getGoodsDetailsSuccess. A click opens picturePopView
        // at the same index, because both are given the same list.
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(4);
        banner.setOffscreenPageLimit(1);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                picturePopView.setPosition(position);
                picturePopView.show(tvAddress);
            }
        });
        sharePopView = new SharePopView(context, this);
        picturePopView = new PicturePopView(context);
        http = new GoodsDetailsHttp(this, this);
        // Read here and again in onNewIntent. requestData and both share URLs use this value.
        goods_id = getBundle().getString("Goods_Id");
        // 能够同时加载Http和Https的模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS description page load HTTP images and other resources on API 21 and
            // up.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true); // 网页支持JS交互
        // 处理webView页面点击跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void requestData() {
        // The web page and the details request run on their own; only the details request feeds
        // the views through getGoodsDetailsSuccess. onNewIntent and loginSuccess also call this
        // method.
        webView.loadUrl(Conn.Goods_Details_Url + goods_id);
        http.getGoodsDetails(goods_id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Coming from the shop page (where == Shop_To_Goods), the shop is told to refresh so counts changed
        // here show up there. The key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (where == Constants.Shop_To_Goods) // 从商家主页过来的
                EventBus.getDefault().post(new RefreshShopEvent());
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 取消微信分享回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxShareCancel(WxLoginCancelData data) {
        hideLoadingView();
    }

    /**
     * 微信分享成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxShareSuccess(WxShareSuccessEvent data) {
        hideLoadingView();
    }
    /**
     * 登录成功后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(GoodsDetailsEvent data) {
        // Reloading after login refreshes the collect flags and shows the phone number, which is
        // hidden from logged-out users.
        requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back, so the check stops a second registration.
        // Unregistering happens only in onDestroy, so events also reach a stopped screen.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void collectGoodsSuccess() {
        isCollect = true;
        ivCollect.setSelected(true);
        // The pre-increment shows the new count, e.g. 5 becomes "6次".
        tvGoodsCollect.setText(++collectCommodities + "次");
        // CollectGoodsEvent lets other subscribers refresh their collected goods.
        EventBus.getDefault().post(new CollectGoodsEvent());
    }

    @Override
    public void cancelCollectGoodsSuccess() {
        isCollect = false;
        ivCollect.setSelected(false);
        tvGoodsCollect.setText(--collectCommodities + "次");
        EventBus.getDefault().post(new CollectGoodsEvent());
    }

    @Override
    public void collectShopSuccess() {
        isCollectShop = true;
        // The count goes up by one locally, e.g. 12 fans become 13.
        tvFans.setText(String.valueOf(++collectShop));
        btnCollect.setText("已收藏");
        // CollectEvent carries the new collected state to other subscribers.
        EventBus.getDefault().post(new CollectEvent(isCollectShop));
    }

    @Override
    public void cancelCollectShopSuccess() {
        isCollectShop = false;
        tvFans.setText(String.valueOf(--collectShop));
        btnCollect.setText("收藏");
        EventBus.getDefault().post(new CollectEvent(isCollectShop));
    }

    @Override
    public void getGoodsDetailsSuccess(GoodsDetails data) {
        // The whole fill is one try block: an exception on any field stops the remaining views
        // from being filled, but finally still hides the loading view.
        try {
            GoodsDetails.ResultBean.CommodityBean commodity = data.getResult().getCommodity();
            GoodsDetails.ResultBean.CommodityBean.ShopBean shop = commodity.getShop();
            GoodsDetails.ResultBean.CommodityBean.StorefrontBean storefront = commodity.getStorefront();
            // Only the exact text "已收藏" counts as collected; any other value means not collected.
            isCollect = data.getResult().getIsCollect().equals("已收藏");
            ivCollect.setSelected(isCollect);
            List<String> labels = new ArrayList<>();
            String str = commodity.getStorefront().getLabel(); // 标签
            // "a,b" gives two labels, text without a comma gives one label, and an empty string
            // gives one empty label.
            if (str.contains(",")) {
                labels.addAll(Arrays.asList(str.split(",")));
            } else {
                labels.add(str);
            }
            adapter.notifyDataChange(labels);
            List<GoodsDetails.ResultBean.CommodityBean.StorefrontBean.LinkmanBean> linkman = commodity.getStorefront().getLinkman(); // 联系人
            List<LinkManData> linkManData = new ArrayList<>();
            // An empty link man list leaves phone as it was before this response.
            for (int i = 0; i < linkman.size(); i++) {
                GoodsDetails.ResultBean.CommodityBean.StorefrontBean.LinkmanBean linkmanBean = linkman.get(i);
                if (i == 0) {
                    phone = linkmanBean.getPhone();
                }
                linkManData.add(new LinkManData(linkmanBean.getName(), linkmanBean.getPhone()));
            }
            linkmanAdapter.notifyDataChange(linkManData);

            // A new list is built on each response; blank slideshow fields are skipped, so only
            // slides 1 and 3 give a two-image list.
            img = new ArrayList<>();
            String str1 = commodity.getSlideshow1();
            if (str1 != null && !str1.equals("")) {
                img.add(str1);
            }
            String str2 = commodity.getSlideshow2();
            if (str2 != null && !str2.equals("")) {
                img.add(str2);
            }
            String str3 = commodity.getSlideshow3();
            if (str3 != null && !str3.equals("")) {
                img.add(str3);
            }
            picturePopView.setData(img);
            banner.setImages(img);
            banner.start();

            // shop() and collect() read these two values, so they do nothing useful before the
            // first response.
            shopTemplate = shop.getShopTemplate();
            shopId = shop.getId();

            tvGoodsName.setText(commodity.getCommodityName()); // 商品名称
            tvPrice.setText(commodity.getPrice());
            tvGoodsDes.setText(commodity.getIntroduction());
            tvNumber.setText(commodity.getLeastNum());
            collectCommodities = commodity.getCollectCommodities();
            tvGoodsCollect.setText(collectCommodities + "次");
            tvAddress.setText(commodity.getPlaceAdress());

            tvShopName.setText(shop.getShopName());
            // The number is shown only to logged-in users, who are also the only ones phone() lets
            // call.
            btnPhone.setText(SPUtils.isLogin() ? "联系： " + phone : "联系电话");
            isCollectShop = data.getResult().getIsShopCollect().equals("已收藏");
            btnCollect.setText(isCollectShop ? "已收藏" : "收藏");
            tvShopFax.setText(storefront.getFax());
            tvShopTelephone.setText(storefront.getTelephone());
            tvShopAddress.setText(storefront.getShopAddress());

            tvName.setText(shop.getShopName());
            collectShop = shop.getCollectShop();
            tvFans.setText(String.valueOf(collectShop));
            // Both image views get the same logo with the same error image and circular crop.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.img); //加载失败显示
            Glide.with(context).load(Conn.Img + storefront.getLogo()).apply(options).
                    apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivImg);
            Glide.with(context).load(Conn.Img + storefront.getLogo()).apply(options).
                    apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivShopImg);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideLoadingView();
        }
    }

    /**
     * 自定义监听器实现IUiListener接口后，需要实现的3个方法
     * onComplete  完成回调
     * onError     错误回调
     * onCancel    取消回调
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) { //分享成功
            // Each of the three outcomes hides the loading view that clickQQ showed.
            hideLoadingView();
        }

        @Override
        public void onError(UiError uiError) {//分享失败
            hideLoadingView();
        }

        @Override
        public void onCancel() {//分享取消
            hideLoadingView();
        }

    }
}
