/*
 * Shows one shop's home page: name, round logo, label chips, a picture banner that opens a zoom
 * popup, the credit figures, the collector count and a two-column grid of the shop's goods. A
 * pull-to-refresh or a successful credit exchange calls ShopDetailsHttp.getShopDetails, and its
 * result comes back through shopDetails into details, which redraws everything. Collecting and
 * exchanging credit go through the same http object, and the screen changes only in their success
 * callbacks. Collect changes are posted as CollectEvent and mirrored by changeCollect. isCollect
 * and collectShop are the state these paths share.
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
public class ShopHomeThreeFragment extends BaseFragment implements OnRefreshListener, ShopDetailsResultListener {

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
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_name)
    TextView tvName;

    private LabelAdapter labelAdapter;
    private LinkManAdapter linkManAdapter;
    private ShopHomeAdapter shopHomeAdapter;
    private boolean isCollect;//当前用户是否已经收藏该商家
    private ShopDetailsHttp http;
    private String shopId;//商家ID
    private PicturePopView picturePopView;
    /**
     * Collector count shown in tvCollectNum: details resets it from the server, and the collect
     * callbacks and changeCollect move it by one, so 12 becomes 13 after a collect.
     */
    private int collectShop = 0;

    /**
     * Stores the id under Shop_Id in the arguments, where requestData reads it back into shopId.
     */
    public static ShopHomeThreeFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("Shop_Id", shopId);
        ShopHomeThreeFragment fragment = new ShopHomeThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_home;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Only pull-to-refresh is enabled, and it is the gesture that reloads the shop.
        swipeToLoadLayout.setOnRefreshListener(this);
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
        // The listener reads picturePopView only when an image is tapped, so assigning it a few
        // lines below is in time. The popup gets the tapped index and tvAlreadyGrade as the view
        // passed to show.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {//点击banner图片放大
                picturePopView.setPosition(position);
                picturePopView.show(tvAlreadyGrade);
            }
        });
        picturePopView = new PicturePopView(context);
        // The cast requires the host activity to extend BaseActivity, and results come back
        // through this fragment's listener methods.
        http = new ShopDetailsHttp((BaseActivity) context, this);
    }

    @Override
    protected void requestData() {
        // Only reads the id and sends no request. Every later http call passes this shopId, so it
        // must be set before a refresh, collect or exchange runs.
        shopId = getArguments().getString("Shop_Id");
    }

    @OnClick({R.id.ll_collect})
    void collect() {//收藏
        // When logged in, the current isCollect chooses cancel or collect. When logged out,
        // LoginActivity opens with Where_To_Login set to 3.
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

    @OnClick(R.id.fl_add)
    void add() {//增加积分
        String grade = etGrade.getText().toString();
        // Empty input, and text that is no int, are rejected here. Unlike change(), the text
        // is not trimmed first.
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
        String grade = etGrade.getText().toString();
        if (grade.equals("")) {
            T.showShort(context, "请输入正确的积分");
        } else {
            try {
                int value = Integer.parseInt(grade);
                // Values of 1 or less are refused and the text is kept, so stepping down stops at
                // 1: 2 becomes 1, while 1 or 0 stays as it is.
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
            // The text is trimmed before parsing, so " 5 " is sent as 5. Zero, negatives and text
            // that is not an int are refused, and nothing is sent.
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
        // Reloads the whole page, and the answer arrives in shopDetails or shopDetailsFail.
        http.getShopDetails(shopId);
    }

    @Override
    public void collectSuccess() {//收藏店铺成功
        // Runs after the server accepted the collect: the count rises by one locally and a
        // CollectEvent informs other subscribers. This fragment receives its own event too, but
        // changeCollect ignores it because isCollect already matches.
        llCollect.setSelected(true);
        isCollect = true;
        tvCollectNum.setText(++collectShop + "人");
        EventBus.getDefault().post(new CollectEvent(isCollect));
    }

    @Override
    public void cancelCollectSuccess() {//取消收藏店铺成功
        llCollect.setSelected(false);
        isCollect = false;
        tvCollectNum.setText(--collectShop + "人");
        EventBus.getDefault().post(new CollectEvent(isCollect));
    }

    @Override
    public void exChangeSuccess(int grade) {//兑换积分成功
        // The exchanged amount is not applied locally; the page is reloaded so tvGradePool and
        // tvAlreadyGrade show the server's figures.
        http.getShopDetails(shopId);
    }

    @Override
    public void shopDetails(ShopDetails data) {
        details(data);
    }

    @Override
    public void shopDetailsFail() {//获取商家详情失败
        // Failure also stops the loading view and the refresh spinner; otherwise the spinner would
        // keep turning.
        hideLoadingView();
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollect(CollectEvent data) {//是否收藏事件（其它fragment传递过来的事件）
        boolean collect = data.isCollect();
        // This guard turns repeated or self-posted events into no-ops, so the count moves once per
        // real change, e.g. 12 goes to 13 when another page reports a collect.
        if (collect != isCollect) {
            llCollect.setSelected(collect);
            isCollect = collect;
            tvCollectNum.setText(collect ? ++collectShop + "人" : --collectShop + "人");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void details(ShopDetails data) {
        ShopDetails.ResultBean result = data.getResult();
        ShopDetails.ResultBean.ShopDetailsBean shopDetails = result.getShopDetails();
        ShopDetails.ResultBean.ShopDetailsBean.StorefrontBean storefront = shopDetails.getStorefront();
        // The name is also written to tv_name_introduce, which is looked up in the host activity
        // rather than in this fragment's own layout.
        tvName.setText(shopDetails.getShopName());
        ((TextView) getActivity().findViewById(R.id.tv_name_introduce)).setText(shopDetails.getShopName());
        collectShop = shopDetails.getCollectShop();
        tvCollectNum.setText(collectShop + "人");
        RequestOptions options = new RequestOptions().error(R.mipmap.img);
        // The logo address is Conn.Img followed by the logo path. The logo is cropped to a circle,
        // and R.mipmap.img is used if loading fails.
        Glide.with(context).load(Conn.Img + storefront.getLogo()).apply(options).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivImg);//加载logo
        List<BaseData> list = new ArrayList<>();
        List<String> img = result.getSlideshowList();
        // The same slideshow list feeds the popup here and the banner below, so a banner index
        // matches the popup index.
        picturePopView.setData(img);
        List<String> labels = new ArrayList<>();
        String label = storefront.getLabel();
        // Splits the comma list into chips: "a,b" gives two labels and "a" gives one. split drops
        // trailing empties, so "a,b," still gives two.
        if (label.contains(","))
            labels.addAll(Arrays.asList(label.split(",")));
        else
            labels.add(label);

        // Only the exact text 已收藏 counts as collected; any other value leaves isCollect false.
        isCollect = result.getIsCollect().equals("已收藏");
        llCollect.setSelected(isCollect);
        tvGradePool.setText(String.valueOf(shopDetails.getReceiveCredit()));
        tvAlreadyGrade.setText(String.valueOf(shopDetails.getIntegral()));
        labelAdapter.notifyDataChange(labels);

        // Each item's labels are split in the same way, and the item also gets the shop's name and
        // address. Its date is the text before the first T with hyphens turned into slashes, so
        // x-y-zTrest becomes x/y/z.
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
        // The list is rebuilt on every call and handed over whole.
        shopHomeAdapter.notifyDataChange(list, false);

        banner.setImages(img);
        banner.start();
        // Stops the loading view and the spinner only after every widget has its data.
        hideLoadingView();
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering happens in onStart and unregistering only in onDestroy, so this check stops
        // a second register when the fragment starts again after a stop.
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
