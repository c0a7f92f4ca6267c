/*
 * Shows selected goods in a two-column grid, loaded by one POST to the Choose_Goods endpoint.
 * requestData is the single load path, called from pull-to-refresh and from every
 * ChooseReloadEvent posted on EventBus while this fragment is registered. The response is parsed
 * into RequestChooseGoodsListData, each result is mapped to a ChooseGoodsListData with split shop
 * labels and a reformatted date, and the finished list is handed to the adapter. Load-more is
 * switched off, so only refresh drives the layout's indicator.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.ChooseGoodsListAdapter;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.data.ChooseGoodsListData;
import com.sh.hardware.hardware.data.RequestChooseGoodsListData;
import com.sh.hardware.hardware.event.ChooseReloadEvent;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.DividerGridItemDecoration;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选商城-商品-商品列表
 */

public class ChooseGoodsListFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener{

    @BindView(R.id.swipe_target)
    RecyclerView rvShop;

    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created in processingLogic and given a freshly built list by requestData's response handler
     * on each successful load.
     */
    private ChooseGoodsListAdapter adapter;

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {
        
    }

    /**
     * Delivered on the main thread, where views and the adapter may be touched; the same event
     * also reloads ChoosePlatformFragment, so one post refreshes both tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(ChooseReloadEvent data){
        requestData();
    }

    /**
     * Only forwards to super; a visibility change does not start a load here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard lets onStart run again after onStop without registering twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop means reload events still arrive while the
        // fragment is stopped but not yet destroyed.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_choose_shop_list;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // No load-more listener is registered and load-more is disabled, so onLoadMore is not
        // reached through this layout.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Two columns, so goods fill rows of two: five items take three rows, the last one half
        // full.
        rvShop.setLayoutManager(new GridLayoutManager(context,2));
        adapter = new ChooseGoodsListAdapter();
        rvShop.setAdapter(adapter);
        rvShop.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.goods_divider_bg));
    }

    @Override
    protected void requestData() {
        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.Choose_Goods)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The loading view shown here is hidden again in onError or in the finally
                        // block of onResponse.
                        showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Stops the refresh indicator after the request ends, on top of the stops
                        // in onError and the success branch.
                        refreshOrLoadMoreStop(swipeToLoadLayout);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingView();
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A null result from parsing is handled by the else branch below; any
                            // exception thrown while parsing or mapping goes to the catch.
                            RequestChooseGoodsListData data = GsonUtils.parseJSON(response, RequestChooseGoodsListData.class);
                            if (data != null){
                                // A flag of "failure" shows the server's describe text and leaves
                                // the current list as it was; any other flag is taken as success.
                                if(data.getFlag().equals("failure")){
                                    T.showShort(context,data.getDescribe());
                                }else{
                                    List<ChooseGoodsListData> list = new ArrayList<>();
                                    for (int i = 0; i < data.getResult().size(); i++) {
                                        RequestChooseGoodsListData.ResultBean goodsList = data.getResult().get(i);
                                        List<String> shopLabel = new ArrayList<>();
                                        // A label with commas becomes several labels, so "a,b"
                                        // gives ["a", "b"]; a label with no comma, even an empty
                                        // one, becomes a one-item list.
                                        String label = goodsList.getStorefront().getLabel();
                                        if(label.contains(",")){
                                            shopLabel.addAll(Arrays.asList(label.split(",")));
                                        }else{
                                            shopLabel.add(label);
                                        }

                                        // Takes the first slideshow image, the shop name from
                                        // getShop, labels and address from getStorefront, and the
                                        // creation date cut at "T" with hyphens turned into
                                        // slashes, so "a-b-cTrest" becomes "a/b/c".
                                        list.add(new ChooseGoodsListData(goodsList.getId(),goodsList.getSlideshow1(),
                                                goodsList.getCommodityName(),goodsList.getIntroduction(),
                                                shopLabel,goodsList.getPrice(),goodsList.getCollectCommodities(),
                                                goodsList.getShop().getShopName(),goodsList.getCreatDate().split("T")[0].replace("-","/"),
                                                goodsList.getStorefront().getShopAddress()));
                                    }
                                    // The whole newly built list is passed on each load; nothing
                                    // from earlier responses is merged in here.
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                    hideLoadingView();
                                }
                            }else{
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // A parse or mapping error shows a message. The finally block still
                            // hides the loading view.
                            e.printStackTrace();
                            T.showShort(context, "数据加载失败，请稍后再试");
                        } finally {
                            hideLoadingView();
                        }

                    }
                });
    }
}
