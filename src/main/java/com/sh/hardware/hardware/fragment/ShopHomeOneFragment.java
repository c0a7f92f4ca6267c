/*
 * Shows one shop's home page: banner images, logo, name, favourite count and state, points
 * exchange, labels and a two-column product grid. newInstance puts the shop id under "Shop_Id",
 * and requestData reads it back. ShopDetailsHttp makes the network calls and reports back through
 * the ShopDetailsResultListener callbacks. Shop data reaches details either from shopDetails or as
 * a ShopDetails EventBus post, and details fills every view. isCollect and collectShop hold the
 * favourite state: details loads them, and collect callbacks and CollectEvent posts change them
 * locally.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.LoginActivity;
import com.sh.hardware.hardware.adapter.LabelAdapter;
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
 * 店铺详情之商铺首页1
 */

public class ShopHomeOneFragment extends BaseFragment implements OnRefreshListener, ShopDetailsResultListener {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_des)
    TextView tvDes;

    @BindView(R.id.et_grade)
    EditText etGrade;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_grade_pool)
    TextView tvGradePool;
    @BindView(R.id.tv_already_grade)
    TextView tvAlreadyGrade;

    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;

    private LabelAdapter labelAdapter;
    private ShopHomeAdapter shopHomeAdapter;
    /**
     * Stays null until requestData runs; collect, change and onRefresh all send this value.
     */
    private String shopId;
    private boolean isCollect;
    /**
     * After a load the count is changed only by ±1 steps on the client, until the next details
     * call resets it from the server.
     */
    private int collectShop = 0;
    /**
     * The banner listener set up before this field is assigned only reads it on a click, after
     * processingLogic has finished.
     */
    private PicturePopView picturePopView;
    private ShopDetailsHttp http;

    /**
     * Arguments are set only here, so a fragment made any other way has null arguments and
     * requestData throws.
     */
    public static ShopHomeOneFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("Shop_Id", id);
        ShopHomeOneFragment fragment = new ShopHomeOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_home_one;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new LabelAdapter();
        rvLabel.setAdapter(labelAdapter);

        // Products use a two-column grid, and with nested scrolling off at 319 the grid does not
        // pass its scrolling to a nested-scrolling parent.
        rvShop.setLayoutManager(new GridLayoutManager(context, 2));
        shopHomeAdapter = new ShopHomeAdapter();
        rvShop.setAdapter(shopHomeAdapter);
        rvShop.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.goods_divider_bg));
        rvShop.setNestedScrollingEnabled(false);

        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(4);
        banner.setOffscreenPageLimit(1);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                picturePopView.setPosition(position);
                // The popup gets the same image list as the banner in details, so the clicked
                // position picks the same picture, and it is anchored to tvAdd.
                picturePopView.show(tvAdd);
            }
        });

        picturePopView = new PicturePopView(context);
        // The cast needs the host to be a BaseActivity, or it throws ClassCastException.
        http = new ShopDetailsHttp((BaseActivity) context, this);
    }

    @Override
    protected void requestData() {
        // Only the id is read here; shop data comes from onRefresh or from a posted ShopDetails
        // event.
        shopId = getArguments().getString("Shop_Id");
    }

    @OnClick(R.id.tv_collect)
    void collect() {
        if (SPUtils.isLogin()) {
            //收藏
            if (isCollect) {
                // Which call is made depends on isCollect; the views change only in the success
                // callbacks.
                http.cancelCollect(shopId);
            } else {
                http.collect(shopId);
            }
        } else {
            // Users who are not logged in go to LoginActivity with Where_To_Login 3, the same
            // extra that change() sends.
            Bundle bundle = new Bundle();
            bundle.putInt("Where_To_Login", 3);
            startActivity(LoginActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_add)
    void add() {
        // Empty text, and text that is no int (such as a number too large), are rejected.
        String grade = etGrade.getText().toString();
        if (grade.equals("")) {
            T.showShort(context, "请输入正确的积分");
        } else {
            try {
                // The text is not trimmed, so " 5" is rejected here; "2147483647" parses, and
                // adding 1 wraps it to -2147483648.
                int g = Integer.parseInt(grade) + 1;
                etGrade.setText(String.valueOf(g));
            } catch (NumberFormatException e) {
                T.showShort(context, "请输入正确的积分");
            }
        }
    }

    @OnClick(R.id.tv_delete)
    void delete() {
        String grade = etGrade.getText().toString();
        if (grade.equals("")) {
            T.showShort(context, "请输入正确的积分");
        } else {
            try {
                int g = Integer.parseInt(grade);
                // The decrement is blocked at 1 and below.
                if (g <= 1) {
                    T.showShort(context, "积分不能小于1");
                } else {
                    g -= 1;
                    etGrade.setText(String.valueOf(g));
                }
            } catch (NumberFormatException e) {
                T.showShort(context, "请输入正确的积分");
            }
        }
    }

    @OnClick(R.id.btn_change)
    void change() {
        if (SPUtils.isLogin()) {
            // Unlike add and delete, this value is trimmed, so " 5" is accepted.
            String score = etGrade.getText().toString().trim();
            if (score.equals("")) {
                T.showShort(context, "请输入正确的积分");
            } else {
                try {
                    int grade = Integer.parseInt(score);
                    // "0" and negatives show "最少1积分" and send nothing.
                    if (grade <= 0) {
                        T.showShort(context, "最少1积分");
                    } else {
                        // After a successful exchange, exChangeSuccess fetches the details again,
                        // which refreshes the points pool and the exchanged total.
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
        // The result comes back through shopDetails or shopDetailsFail.
        http.getShopDetails(shopId);
    }

    @Override
    public void collectSuccess() {
        Log.e("collectSuccess", "" + collectShop);
        tvCollect.setText("已收藏");
        tvCollect.setSelected(true);
        isCollect = true;
        // Pre-increment shows the new value, so 12 becomes "13人". isCollect is set before the
        // post, so when this fragment's own changeCollect gets the event it finds nothing to
        // change.
        tvCollectNum.setText((++collectShop) + "人");
        EventBus.getDefault().post(new CollectEvent(isCollect));
    }

    @Override
    public void cancelCollectSuccess() {
        tvCollect.setText("收藏");
        isCollect = false;
        tvCollect.setSelected(false);
        // Same as collectSuccess in reverse: 13 becomes "12人", and the event this fragment posts
        // reaches its own changeCollect but has no effect there.
        tvCollectNum.setText((--collectShop) + "人");
        EventBus.getDefault().post(new CollectEvent(isCollect));
    }

    @Override
    public void exChangeSuccess(int grade) {
        //兑换成功需要重新获取数据
        http.getShopDetails(shopId);
    }

    @Override
    public void shopDetails(ShopDetails data) {
        details(data);
    }

    @Override
    public void shopDetailsFail() {
        // A failure only stops the indicators, and the views keep their earlier values.
        hideLoadingView();
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void details(ShopDetails data) {
        hideLoadingView();
        refreshOrLoadMoreStop(swipeToLoadLayout);
        ShopDetails.ResultBean result = data.getResult();
        ShopDetails.ResultBean.ShopDetailsBean shopDetails = result.getShopDetails();
        ShopDetails.ResultBean.ShopDetailsBean.StorefrontBean storefront = shopDetails.getStorefront();
        tvName.setText(shopDetails.getShopName()); //店铺名
        // The server count replaces any local ±1 changes.
        collectShop = shopDetails.getCollectShop();
        tvCollectNum.setText(collectShop + "人");   //收集人数
        RequestOptions options = new RequestOptions().error(R.mipmap.img);
        // The logo URL is Conn.Img plus the stored path, cropped to a circle, with R.mipmap.img
        // shown if loading fails.
        Glide.with(context).load(Conn.Img + storefront.getLogo()).apply(options).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivImg); //店铺头像
        List<BaseData> list = new ArrayList<>();
        List<String> img = result.getSlideshowList();
        // One image list feeds both the popup and the banner at 509, keeping their positions in
        // line.
        picturePopView.setData(img);
        List<String> labels = new ArrayList<>();

        //解析标签
        String label = storefront.getLabel();
        // "a,b" gives two labels and "a" gives one; split drops trailing empty strings, so "a,b,"
        // also gives two.
        if (label.contains(",")) {
            labels.addAll(Arrays.asList(label.split(",")));
        } else {
            labels.add(label);
        }

        // Favourite state is on only when the server string is exactly "已收藏", the same text the
        // button shows.
        isCollect = result.getIsCollect().equals("已收藏");
        tvCollect.setText(isCollect ? "已收藏" : "收藏");
        tvCollect.setSelected(isCollect); //是否收藏
        tvGradePool.setText(String.valueOf(shopDetails.getReceiveCredit())); //积分池
        tvAlreadyGrade.setText(String.valueOf(shopDetails.getIntegral())); //已兑换
        labelAdapter.notifyDataChange(labels);

        //解析商品
        for (int i = 0; i < result.getCommodityList().size(); i++) {
            ShopDetails.ResultBean.CommodityListBean listBean = result.getCommodityList().get(i);

            List<String> labels_goods = new ArrayList<>();
            String label_goods = listBean.getStorefront().getLabel();
            if (label_goods.contains(",")) {
                labels_goods.addAll(Arrays.asList(label_goods.split(",")));
            } else {
                labels_goods.add(label_goods);
            }

            list.add(new ShopGoodsData(listBean.getId(), listBean.getSlideshow1(), listBean.getCommodityName(),
                    listBean.getIntroduction(), labels_goods, listBean.getPrice(), listBean.getCollectCommodities(),
                    shopDetails.getShopName(), storefront.getShopAddress(), listBean.getCreatDate().split("T")[0].replace("-", "/")));
        }
        shopHomeAdapter.notifyDataChange(list, false);  //热销商品
        banner.setImages(img);

        // start is called after setImages, so each load plays the banner with the new images.
        banner.start();
    }

    public void setData(ShopDetails data) {

    }

    //通知商品页面的收藏事件更新本fragment的界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollect(CollectEvent data) {
        boolean collect = data.isCollect();
        // An event that matches the current state is ignored, so a state is never counted twice; a
        // different value moves collectShop by one in that direction.
        if (collect != isCollect) {
            tvCollectNum.setText(collect ? (++collectShop) + "人" : (--collectShop) + "人");
            tvCollect.setText(collect ? "已收藏" : "收藏");
            tvCollect.setSelected(collect);
            isCollect = collect;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from the first onStart until onDestroy and carries over stop/start
        // cycles, and the check avoids EventBus's exception for registering twice.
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
