/*
 * Loads a list of hot places from the server with a POST request and shows them in a RecyclerView
 * inside a pull-to-refresh layout. processingLogic wires up the layout, the refresh listener and
 * an empty HotPlaceAdapter, and each pull-down calls onRefresh, which reruns requestData. The
 * request callback turns the parsed HotArea reply into one HotPlaceData per entry of its rim list
 * and passes the whole list to the adapter through notifyDataChange. The loading view and the
 * refresh header are taken down on each outcome path shown: in onAfter, in onError and in the
 * finally block of onResponse.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.HotPlaceAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.HotArea;
import com.sh.hardware.hardware.data.HotPlaceData;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class HotPlaceActivity extends BaseToolbarActivity implements OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView rvHotPlace;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created in processingLogic, and onResponse calls notifyDataChange on it, so a response must
     * not arrive before processingLogic has run.
     */
    private HotPlaceAdapter adapter;

    @Override
    public int layoutID() {
        return R.layout.activity_hot_place;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.hot_place));
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled, so onRefresh is the one swipe callback this listener
        // gets, and the request below carries no page parameters.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvHotPlace.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HotPlaceAdapter();
        rvHotPlace.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.Hot_Place)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoadingView();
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
                            HotArea data = GsonUtils.parseJSON(response, HotArea.class);
                            if (data != null) {
                                // A flag of "failure" shows the server's describe text and leaves
                                // the adapter untouched; any other flag value is handled as a
                                // success.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<HotPlaceData> list = new ArrayList<>();
                                    // A fresh list is built on every success instead of adding to
                                    // an old one, so the adapter receives only the entries from
                                    // the latest reply.
                                    for (int i = 0; i < data.getResult().getRimList().size(); i++) {
                                        HotArea.ResultBean.RimListBean rimListBean = data.getResult().getRimList().get(i);
                                        HotArea.ResultBean.RimListBean.CommodityBean commodityBean = rimListBean.getCommodity();
                                        List<String> labels = new ArrayList<>();
                                        String allLabel = commodityBean.getStorefront().getLabel();
                                        // The storefront label is split on commas, so "a,b" gives
                                        // the two labels a and b, while a value with no comma
                                        // becomes a one-element list.
                                        if (allLabel.contains(",")) {
                                            labels.addAll(Arrays.asList(allLabel.split(",")));
                                        } else {
                                            labels.add(allLabel);
                                        }
                                        // The creation date is cut at its first 'T', so a value of
                                        // the form dateTtime keeps only the part before the T. A
                                        // null anywhere in this getter chain throws and lands in
                                        // the catch below.
                                        list.add(new HotPlaceData(commodityBean.getId(), rimListBean.getCity(), commodityBean.getSlideshow1(), commodityBean.getCommodityName(),
                                                commodityBean.getIntroduction(), labels, commodityBean.getPrice(), commodityBean.getCollectCommodities(),
                                                commodityBean.getShop().getShopName(), commodityBean.getPlaceAdress(), commodityBean.getCreatDate().split("T")[0]));
                                    }
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from a missing nested field gets the
                            // same message as a network failure in onError.
                            e.printStackTrace();
                            T.showShort(context, "数据加载失败，请稍后再试");
                        } finally {
                            // Runs even when a getter or the parse throws, so neither the loading
                            // view nor the refresh header is left up by a bad response.
                            hideLoadingView();
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                        }
                    }
                });
    }

    /**
     * SwipeToLoadLayout calls this on pull-down. It reuses requestData, which shows the loading
     * view as well as the refresh header.
     */
    @Override
    public void onRefresh() {
        requestData();
    }
}
