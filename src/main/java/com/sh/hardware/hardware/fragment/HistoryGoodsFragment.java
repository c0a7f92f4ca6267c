/*
 * Lists the goods the current user has browsed, in a pull-to-refresh RecyclerView. processingLogic
 * sets up the SwipeToLoadLayout and the adapter. requestData PUTs the user id, turns each history
 * entry that carries a commodity into a CollectGoodsData row, and passes the list to the adapter.
 * Pulling down reruns requestData. Whatever the outcome, the loading view shown in onBefore is
 * hidden and the refresh animation is stopped.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.CollectGoodsAdapter;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.data.CollectGoodsData;
import com.sh.hardware.hardware.data.LookHistoryGoodsData;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Describe :商品浏览记录
 */

public class HistoryGoodsFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView rvGoods;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Set in processingLogic and read in onResponse, so setup must come before the first response.
     */
    private CollectGoodsAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        swipeToLoadLayout.setOnRefreshListener(this);
        // With load-more off, the layout never triggers onLoadMore.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CollectGoodsAdapter();
        rvGoods.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        // For a uid of 42 the body is the text {userId:"42"}.
        String object = "{userId:\"" + SPUtils.getUid() + "\"}";
        OkHttpUtils.put()
                .url(Conn.Service + Conn.History_Goods)
                .requestBody(object)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On request failure, both progress indicators are cleared and the generic
                        // toast is shown.
                        hideLoadingView();
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LookHistoryGoodsData data = GsonUtils.parseJSON(response, LookHistoryGoodsData.class);
                            if (data != null) {
                                // A "failure" flag shows the server's describe text and keeps the
                                // current rows.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<CollectGoodsData> list = new ArrayList<>();
                                    for (int i = 0; i < data.getResult().getCommodityList().size(); i++) {
                                        LookHistoryGoodsData.ResultBean.CommodityListBean listBean = data.getResult().getCommodityList().get(i);
                                        LookHistoryGoodsData.ResultBean.CommodityListBean.CommodityBean commodity = listBean.getCommodity();
                                        // Entries without a commodity are skipped, so the list can
                                        // be shorter than commodityList. Each row uses the
                                        // commodity's own id and creatDate, cut at "T" with dashes
                                        // turned to slashes (yyyy-MM-ddTHH:mm:ss becomes
                                        // yyyy/MM/dd).
                                        if (commodity != null)
                                            list.add(new CollectGoodsData(commodity.getId(),
                                                    commodity.getSlideshow1(),
                                                    commodity.getCommodityName(),
                                                    commodity.getIntroduction(),
                                                    commodity.getPrice(),
                                                    commodity.getCreatDate().split("T")[0].replace("-", "/")
                                            ));
                                    }
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // A parse or mapping exception, for example from a null result or a
                            // null creatDate, is only logged: no toast is shown and the adapter
                            // keeps its rows.
                            e.printStackTrace();
                        } finally {
                            // Runs after every onResponse outcome.
                            hideLoadingView();
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {

    }
}
