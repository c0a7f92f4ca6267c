/*
 * Shows one shop's home page: name, round logo, label chips, a banner whose images open a zoom
 * popup, the credit figures, a collect toggle with its own text label and count, and a two-column
 * goods grid. Pull-to-refresh and a successful exchange both call ShopDetailsHttp.getShopDetails,
 * and the result flows through shopDetails into details. Collect and exchange requests use the
 * same http object and update the screen only in their success callbacks. Collect changes are
 * broadcast as CollectEvent and mirrored by changeCollect, with isCollect and collectShop shared
 * by all these paths.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.LoginActivity;
import com.sh.hardware.hardware.adapter.LabelAdapter;
import com.sh.hardware.hardware.adapter.LinkManAdapter;
import com.sh.hardware.hardware.adapter.ShopHomeAdapter;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.ShopDetails;
import com.sh.hardware.hardware.data.ShopGoodsData;
import com.sh.hardware.hardware.event.CollectEvent;
import com.sh.hardware.hardware.http.ShopDetailsHttp;
import com.sh.hardware.hardware.interfaces.ShopDetailsResultListener;
import com.sh.hardware.hardware.utils.GlideImageLoader;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.DividerGridItemDecoration;
import com.sh.hardware.hardware.view.PicturePopView;
import com.sh.hardware.hardware.conn.Conn;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家首页fragment
 */
public class ShopHomeTwoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ShopDetailsResultListener {

    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_grade_pool)
    TextView tvGradePool;
    @BindView(R.id.tv_already_grade)
    TextView tvAlreadyGrade;
    @BindView(R.id.et_grade)
    EditText etGrade;
    @BindView(R.id.btn_change)
    TextView btnChange;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private LabelAdapter labelAdapter;
    private LinkManAdapter linkManAdapter;
    private ShopHomeAdapter shopHomeAdapter;
    private boolean isCollect;//当前用户是否已经收藏该商家
    private ShopDetailsHttp http;
    private String shopId;//商家的ID
    private PicturePopView picturePopView;
    /**
     * Collector count as last shown: details seeds it from the server, and the collect callbacks
     * and changeCollect move it by one, so 7 becomes 6 after a cancel.
     */
    private int collectShop = 0;

    /**
     * Stores the id under Shop_Id, which requestData later copies into shopId.
     */
    public static ShopHomeTwoFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("Shop_Id", shopId);
        ShopHomeTwoFragment fragment = new ShopHomeTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_home_two;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more is turned off, so data comes only through refresh and exchange reloads.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new LabelAdapter();
        linkManAdapter = new LinkManAdapter();
        rvLabel.setAdapter(labelAdapter);
        rvShop.setLayoutManager(new GridLayoutManager(context, 2));
        shopHomeAdapter = new ShopHomeAdapter();
        rvShop.setAdapter(shopHomeAdapter);
        rvShop.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.goods_divider_bg));
        rvShop.setNestedScrollingEnabled(false);
        banner.setImageLoader(new GlideImageLoader());//设置图片加载器
        banner.setBannerStyle(4);//设置banner样式
        banner.setOffscreenPageLimit(1);
        // picturePopView is assigned below, but the listener reads it only when an image is
        // tapped. The popup gets the tapped index and tvAdd as the view passed to show.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {//点击banner图片放大
                picturePopView.setPosition(position);
                picturePopView.show(tvAdd);
            }
        });
        picturePopView = new PicturePopView(context);
        // The cast requires a BaseActivity host, and request results return through this
        // fragment's listener methods.
        http = new ShopDetailsHttp((BaseActivity) context, this);
    }

    @Override
    protected void requestData() {
        // Only copies the id and sends no request. collect, change and onRefresh all pass this
        // value, so it must be set before they run.
        shopId = getArguments().getString("Shop_Id");
    }

    @OnClick({R.id.ll_collect})
    void collect() {//收藏
        // When logged in, isCollect chooses cancel or collect. Otherwise LoginActivity opens with
        // Where_To_Login set to 3.
        if (SPUtils.isLogin()) {
            if (isCollect) {
                http.cancelCollect(shopId);
            } else {
                http.collect(shopId);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("Where_To_Login", 3);
            startActivity(LoginActivity.class, bundle);
        }
    }

    @OnClick({R.id.tv_add})
    void add() {//增加积分
        String grade = etGrade.getText().toString();
        // Empty text, and text that is no int, are rejected. The text is not trimmed here.
        if (grade.equals("")) {
            T.showShort(context, "请输入正确的积分");
        } else {
            try {
                etGrade.setText(String.valueOf(Integer.parseInt(grade) + 1));
            } catch (NumberFormatException e) {
                T.showShort(context, "请输入正确的积分");
            }
        }
    }

    @OnClick(R.id.fl_delete)
    void delete() {//减少积分
        // The text is not trimmed, so surrounding spaces make parsing fail and the value is
        // refused.
        String grade = etGrade.getText().toString();
        if (grade.equals("")) {
            T.showShort(context, "请输入正确的积分");
        } else {
            try {
                int value = Integer.parseInt(grade);
                // Stepping down stops at 1: 3 becomes 2 and 2 becomes 1, but 1, 0 or a negative
                // leaves the text unchanged.
                if (value <= 1) {
                    T.showShort(context, "积分不能小于1");
                } else {
                    etGrade.setText(String.valueOf(value - 1));
                }
            } catch (NumberFormatException e) {
                T.showShort(context, "请输入正确的积分");
            }
        }
    }

    @OnClick({R.id.btn_change})
    void change() {//兑换积分
        if (SPUtils.isLogin()) {
            // The trimmed text must parse to an int of at least 1 before it is sent, so " 4 "
            // sends 4 while "0" sends nothing.
            String str = etGrade.getText().toString().trim();
            if (str.equals("")) {
                T.showShort(context, "请输入正确的积分");
            } else {
                try {
                    int grade = Integer.parseInt(str);
                    if (grade <= 0) {
                        T.showShort(context, "最少1积分");
                    } else {
                        http.exChange(grade, shopId);
                    }
                } catch (NumberFormatException e) {
                    T.showShort(context, "请输入正确的积分");
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("Where_To_Login", 3);
            startActivity(LoginActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh() {
        // Refetches the full shop page, and the result returns in shopDetails or shopDetailsFail.
        http.getShopDetails(shopId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void collectSuccess() {//收藏店铺成功
        // After a successful collect, the label, the toggle state and the count (plus one) are
        // updated, then a CollectEvent is posted. This fragment receives that event too, but
        // changeCollect skips it because isCollect already matches.
        tvCollect.setText("已收藏");
        llCollect.setSelected(true);
        isCollect = true;
        tvCollectNum.setText(++collectShop + "人");
        EventBus.getDefault().post(new CollectEvent(isCollect));
    }

    @Override
    public void cancelCollectSuccess() {//取消收藏店铺成功
        // Mirror of collectSuccess: the count drops by one and the event carries false.
        tvCollect.setText("收藏");
        isCollect = false;
        llCollect.setSelected(false);
        tvCollectNum.setText(--collectShop + "人");
        EventBus.getDefault().post(new CollectEvent(isCollect));
    }

    @Override
    public void exChangeSuccess(int grade) {//兑换积分成功
        // The exchange result is not applied locally; reloading shows the server's new pool and
        // credit values.
        http.getShopDetails(shopId);
    }

    @Override
    public void shopDetails(ShopDetails data) {
        details(data);
    }

    @Override
    public void shopDetailsFail() {//获取商家详情失败
        // Failure still ends the refresh gesture and hides the loading view so the page is not
        // left spinning.
        refreshOrLoadMoreStop(swipeToLoadLayout);
        hideLoadingView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollect(CollectEvent data) {//是否收藏事件（其它fragment传递过来的事件）
        boolean collect = data.isCollect();
        // Acts only when the state really changes, so a self-posted or repeated event cannot move
        // the count twice.
        if (collect != isCollect) {
            tvCollectNum.setText(collect ? ++collectShop + "人" : --collectShop + "人");
            tvCollect.setText(collect ? "已收藏" : "收藏");
            isCollect = collect;
            llCollect.setSelected(collect);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void details(ShopDetails data) {
        hideLoadingView();
        ShopDetails.ResultBean result = data.getResult();
        ShopDetails.ResultBean.ShopDetailsBean shopDetails = result.getShopDetails();
        ShopDetails.ResultBean.ShopDetailsBean.StorefrontBean storefront = shopDetails.getStorefront();
        tvName.setText(shopDetails.getShopName());
        collectShop = shopDetails.getCollectShop();
        tvCollectNum.setText(collectShop + "人");
        RequestOptions options = new RequestOptions().error(R.mipmap.img);
        // The logo address is Conn.Img plus the logo path; the logo is circle-cropped, with
        // R.mipmap.img used on error.
        Glide.with(context).load(Conn.Img + storefront.getLogo()).apply(options).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivImg);//加载logo
        List<BaseData> list = new ArrayList<>();
        List<String> img = result.getSlideshowList();
        // The popup and the banner below share this list, so the index the banner reports selects
        // the same image in the popup.
        picturePopView.setData(img);
        List<String> labels = new ArrayList<>();
        String label = storefront.getLabel();
        // "x,y" gives two chips and "x" gives one. Trailing empty pieces are dropped by split, so
        // "x,y," also gives two.
        if (label.contains(","))
            labels.addAll(Arrays.asList(label.split(",")));
        else
            labels.add(label);

        // Collected only on an exact match with 已收藏, and the text label is set from the same flag.
        isCollect = result.getIsCollect().equals("已收藏");
        tvCollect.setText(isCollect ? "已收藏" : "收藏");
        llCollect.setSelected(isCollect);
        tvGradePool.setText(String.valueOf(shopDetails.getReceiveCredit()));
        tvAlreadyGrade.setText(String.valueOf(shopDetails.getIntegral()));
        labelAdapter.notifyDataChange(labels);

        // Each item gets its own labels split in the same way, together with the shop's name and
        // address. The date keeps only the text before the first T, with hyphens turned into
        // slashes.
        for (int i = 0; i < result.getCommodityList().size(); i++) {
            ShopDetails.ResultBean.CommodityListBean listBean = result.getCommodityList().get(i);
            List<String> labels_goods = new ArrayList<>();
            String label_goods = listBean.getStorefront().getLabel();
            if (label_goods.contains(","))
                labels_goods.addAll(Arrays.asList(label_goods.split(",")));
            else
                labels_goods.add(label_goods);

            list.add(new ShopGoodsData(listBean.getId(), listBean.getSlideshow1(), listBean.getCommodityName(), listBean.getIntroduction(), labels_goods, listBean.getPrice(), listBean.getCollectCommodities(), shopDetails.getShopName(), storefront.getShopAddress(), listBean.getCreatDate().split("T")[0].replace("-", "/")));
        }
        // The list is freshly built on each call and passed whole to the adapter.
        shopHomeAdapter.notifyDataChange(list, false);
        banner.setImages(img);
        banner.start();
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts until onDestroy, so this check prevents a second register when the
        // fragment restarts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
