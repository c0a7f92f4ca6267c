/*
 * Builds the home screen. processingLogic sets up the two grid lists, the banner, the marquee and
 * the pull-to-refresh header, then creates the IndexHttp client with this fragment as its result
 * listener. requestData runs on a pull-to-refresh or an IndexReloadEvent and asks that client for
 * the main page data, the marquee lines and the location text; the answers come back through
 * allData, scrollData, location and allDataFail. allData turns the main response into navigation
 * cells, banner images with a matching list of click targets in indexBanner, and product cards.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.EventActivity;
import com.sh.hardware.hardware.activity.ForYouSelectActivity;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.activity.HotPlaceActivity;
import com.sh.hardware.hardware.activity.IndexSearchActivity;
import com.sh.hardware.hardware.activity.PlatformActivity;
import com.sh.hardware.hardware.activity.RecommendActivity;
import com.sh.hardware.hardware.activity.ShopDetailsActivity;
import com.sh.hardware.hardware.adapter.GpsAdapter;
import com.sh.hardware.hardware.adapter.IndexAdapter;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.data.BannerData;
import com.sh.hardware.hardware.data.GpsData;
import com.sh.hardware.hardware.data.IndexData;
import com.sh.hardware.hardware.data.index.BaseIndexData;
import com.sh.hardware.hardware.data.index.IndexNormalData;
import com.sh.hardware.hardware.event.IndexReloadEvent;
import com.sh.hardware.hardware.http.IndexHttp;
import com.sh.hardware.hardware.interfaces.IndexDataResultListener;
import com.sh.hardware.hardware.utils.GlideImageLoader;
import com.sh.hardware.hardware.view.DividerGridItemDecoration;
import com.sh.hardware.hardware.view.LoadMoreFooterView;
import com.sh.hardware.hardware.view.RefreshHeaderTimeView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class IndexFragment extends BaseFragment implements OnRefreshListener, RefreshHeaderTimeView.RefreshHeaderListener, MarqueeView.OnItemClickListener, IndexDataResultListener {

    @BindView(R.id.rv_normal)
    RecyclerView rvIndex;

    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.mv_activity)
    MarqueeView mvActivity;

    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    @BindView(R.id.iv_select)
    ImageView ivSelect;

    @BindView(R.id.tv_select)
    TextView tvSelect;

    @BindView(R.id.iv_new)
    ImageView ivNew;

    @BindView(R.id.tv_new)
    TextView tvNew;

    @BindView(R.id.iv_place)
    ImageView ivPlace;

    @BindView(R.id.tv_place)
    TextView tvPlace;

    @BindView(R.id.tl_base)
    Toolbar toolbar;

    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderTimeView swipeRefreshHeader;

    @BindView(R.id.ll_recommend)
    FrameLayout llRecommend;
    @BindView(R.id.ll_select)
    FrameLayout llSelect;
    @BindView(R.id.ll_new)
    FrameLayout llNew;
    @BindView(R.id.ll_place)
    FrameLayout llPlace;

    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;

    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.rv_gps)
    RecyclerView rvGps;

    /**
     * Created at the end of processingLogic; requestData dereferences it, so no request may be
     * issued before processingLogic has run.
     */
    private IndexHttp http;

    private IndexAdapter adapter;
    private GpsAdapter gpsAdapter;
    /**
     * Click targets for the banner, one per carousel image and in the same order as the photos
     * handed to banner.setImages. It stays null until the first allData call, which the banner
     * click handler checks for.
     */
    private ArrayList<BannerData> indexBanner;

    @Override
    protected int layoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {

        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used here; with load-more switched off, onRefresh is the swipe
        // callback that starts requests.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Header movement is reported to onMoveHeader, which decides whether the toolbar is shown
        // while the header is pulled or animating.
        swipeRefreshHeader.setOnHeaderListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rvIndex.setLayoutManager(layoutManager);
        adapter = new IndexAdapter();
        rvIndex.setAdapter(adapter);
        rvIndex.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.goods_divider_bg));
        rvIndex.setNestedScrollingEnabled(false);
        // Each item's width in columns comes from the adapter: an item whose getSpan returns 2
        // fills the whole two-column row, and one returning 1 takes half of it.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpan(position);
            }
        });

        // Navigation cells from allData are laid out five to a row.
        rvGps.setLayoutManager(new GridLayoutManager(context, 5));
        rvGps.setHasFixedSize(true);
        rvGps.setNestedScrollingEnabled(false);
        gpsAdapter = new GpsAdapter();
        rvGps.setAdapter(gpsAdapter);

        //设置Banner
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(4);
        banner.setOffscreenPageLimit(1);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is reduced by one before indexing indexBanner, so position 1
                // opens the first carousel entry. The entry's type picks the screen: 1 passes its
                // id as Goods_Id to goods details, 2 as Shop_Id to shop details, 3 as Carousel_Id
                // to the platform screen; any other type matches no case and nothing opens.
                if (null != indexBanner) {
                    BannerData data = indexBanner.get(position-1);
                    Bundle bundle;
                    switch (data.getType()) {
                        case 1:
                            bundle = new Bundle();
                            bundle.putString("Goods_Id", data.getId());
                            startActivity(GoodsDetailsActivity.class, bundle);
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putString("Shop_Id", data.getId());
                            startActivity(ShopDetailsActivity.class, bundle);
                            break;
                        case 3:
                            bundle = new Bundle();
                            bundle.putString("Carousel_Id", data.getId());
                            startActivity(PlatformActivity.class, bundle);
                            break;
                    }
                }
            }
        });

        mvActivity.setOnItemClickListener(this);

        // The host context is cast to BaseActivity, so this fragment must be attached to a
        // BaseActivity or the cast throws ClassCastException.
        http = new IndexHttp((BaseActivity) context, this);
    }

    @OnClick(R.id.tv_search)
    void search() {
        startActivity(IndexSearchActivity.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay and flipping start here and stop in onStop, so both run only while the fragment
        // is started.
        banner.startAutoPlay();
        mvActivity.startFlipping();
        // onStart can run many times over the fragment's life, so the isRegistered check keeps the
        // same subscriber from being registered twice. Unregistering happens in onDestroy, not
        // onStop, so reload events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mvActivity.stopFlipping();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the reload starts its requests from the UI thread just as a
     * pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(IndexReloadEvent data) {
        requestData();
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    /**
     * Three separate requests go out. Only allData and allDataFail call refreshOrLoadMoreStop, so
     * the refresh header ends with the main request, whatever happens to the marquee and location
     * requests.
     */
    @Override
    protected void requestData() {
        http.getIndexAllData();
        http.getScrollData();
        http.location();
    }

    /**
     * The toolbar is hidden first and shown again only in two cases: an automatic move still below
     * maxHeight, or a manual move with y under 10 that has not completed. Traced: a manual pull at
     * y = 5 shows it, a manual pull at y = 40 leaves it hidden, and an automatic move at y = 40
     * with maxHeight = 100 shows it.
     */
    @Override
    public void onMoveHeader(int y, boolean isComplete, boolean isAutomatic, int maxHeight) {
        toolbar.setVisibility(View.GONE);
        if (isAutomatic && y < maxHeight) {
            toolbar.setVisibility(View.VISIBLE);
        }
        if (y < 10 && !isComplete && !isAutomatic && toolbar.getVisibility() == View.GONE) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_recommend)
    void recommend() {
        // Shares RecommendActivity with newGoods; only the TITLE extra differs between the two
        // entries.
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "热门推荐");
        startActivity(RecommendActivity.class, bundle);
    }

    @OnClick(R.id.ll_select)
    void select() {
        // 为你精选
        startActivity(ForYouSelectActivity.class);
    }

    @OnClick(R.id.ll_new)
    void newGoods() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "新品推荐");
        startActivity(RecommendActivity.class, bundle);
    }

    @OnClick(R.id.ll_place)
    void place() {
        // 热门地点
        startActivity(HotPlaceActivity.class);
    }

    /**
     * Every marquee line opens the same EventActivity; neither position nor the text view is read.
     */
    @Override
    public void onItemClick(int position, TextView textView) {
        // 活动
        startActivity(EventActivity.class);

    }

    @Override
    public void scrollData(List<String> list) {
        // The marquee is restarted with the lines from this response, replacing any earlier list.
        mvActivity.startWithList(list);
    }

    @Override
    public void allData(IndexData data) {
        // An exception while reading the response, such as a null section or a null storefront, is
        // caught and printed. Sections already applied stay in place: if the product loop fails,
        // the navigation cells and banner from this response are already showing. The finally
        // block ends the refresh and hides the loading view whether parsing succeeded or not.
        try {
            IndexData.ResultBean bean = data.getResult();
            List<GpsData> gps = new ArrayList<>();
            for (int i = 0; i < bean.getNavigation().size(); i++) {
                IndexData.ResultBean.NavigationBean navigation = bean.getNavigation().get(i);
                gps.add(new GpsData(navigation.getId(), navigation.getName(), navigation.getPhoto()));
            }
            gpsAdapter.notifyDataChange(gps);

            List<String> listString = new ArrayList<>();
            // indexBanner is replaced before the loop, and each pass adds one click target and one
            // photo, so index i in indexBanner always belongs to image i.
            indexBanner = new ArrayList<>();
            for (int i = 0; i < bean.getCarousel().size(); i++) {
                IndexData.ResultBean.CarouselBean carousel = bean.getCarousel().get(i);
                IndexData.ResultBean.CarouselBean.CarouselActivityBean activity = carousel.getCarouselActivity();
                // An unknown activity type keeps type 0, which the banner click opens nothing for.
                BannerData bannerData = new BannerData(carousel.getId(), 0);
                // The activity type decides both the id and the type code read by the banner click
                // handler: a platform activity keeps the carousel id with type 3, a goods activity
                // takes the commodity id with type 1, and a shop activity takes the shop id with
                // type 2.
                switch (activity.getActivityType()) {
                    case "平台活动":
                        bannerData = new BannerData(carousel.getId(), 3);
                        break;
                    case "商品活动":
                        bannerData = new BannerData(activity.getCommodityId(), 1);
                        break;
                    case "商家活动":
                        bannerData = new BannerData(activity.getShopId(), 2);
                        break;
                }
                indexBanner.add(bannerData);
                listString.add(carousel.getPhoto());
            }
            banner.setImages(listString);
            banner.start();

            List<BaseIndexData> dataList = new ArrayList<>();
            for (int i = 0; i < bean.getHomeCommidity().size(); i++) {
                IndexData.ResultBean.HomeCommidityBean homeCommodity = bean.getHomeCommidity().get(i);
                List<String> label = new ArrayList<>();
                IndexData.ResultBean.HomeCommidityBean.CommodityBean commidity = homeCommodity.getCommodity();
                IndexData.ResultBean.HomeCommidityBean.CommodityBean.StorefrontBean storefront = commidity.getStorefront();
                // A label with commas is split into separate tags, so "a,b" becomes [a, b]; a
                // label without a comma becomes a single tag. A null label throws here and parsing
                // stops in the catch.
                String indexLabel = storefront.getLabel();
                if (indexLabel.contains(",")) {
                    label.addAll(Arrays.asList(indexLabel.split(",")));
                } else {
                    label.add(indexLabel);
                }
                // The creation date keeps only the text before the first "T", with each hyphen
                // turned into a slash; text with no "T" is used whole.
                dataList.add(
                        new IndexNormalData(
                                commidity.getId(),
                                commidity.getSlideshow1(),
                                commidity.getCommodityName(),
                                commidity.getIntroduction(),
                                label,
                                commidity.getPrice(),
                                commidity.getCollectCommodities(),
                                commidity.getShop().getShopName(),
                                storefront.getShopAddress(),
                                homeCommodity.getCreatDate().split("T")[0].replace("-", "/")
                        )
                );
            }
            adapter.notifyDataChange(dataList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            refreshOrLoadMoreStop(swipeToLoadLayout);
            hideLoadingView();
        }
    }

    @Override
    public void location(String data) {
        // The location text from the client is shown exactly as received.
        tvAddress.setText(data);
    }

    /**
     * A failed main request only ends the refresh. The current cards and banner stay as they are,
     * and the loading view is not hidden here.
     */
    @Override
    public void allDataFail() {
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }
}
