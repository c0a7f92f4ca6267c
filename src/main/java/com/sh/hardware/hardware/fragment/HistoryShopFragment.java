/*
 * Lists the shops the current user has browsed, in a pull-to-refresh RecyclerView that shares
 * CollectShopAdapter with the shop-favorites screen. processingLogic wires the layout and the
 * adapter. requestData PUTs the user id and converts each history entry that has a shop and a
 * storefront into a CollectShopData row, which also carries the shop address. Pulling down reruns
 * requestData, and each callback path ends by stopping the refresh animation. No loading view is
 * shown or hidden for this request.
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
import com.sh.hardware.hardware.adapter.CollectShopAdapter;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.data.CollectShopData;
import com.sh.hardware.hardware.data.LookHistoryShopData;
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
 * Describe :店铺浏览记录
 */

public class HistoryShopFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView rvShop;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Created in processingLogic and used in onResponse.
     */
    private CollectShopAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_collect_shop;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvShop.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CollectShopAdapter();
        rvShop.setAdapter(adapter);

    }

    @Override
    protected void requestData() {
        // For a uid of 42 the body text is {userId:"42"}.
        String object = "{userId:\"" + SPUtils.getUid() + "\"}";
        OkHttpUtils.put()
                .url(Conn.Service + Conn.History_Shop)
                .requestBody(object)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On request failure, the refresh animation stops and the generic toast is
                        // shown.
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LookHistoryShopData data = GsonUtils.parseJSON(response, LookHistoryShopData.class);
                            if (data != null) {
                                // A "failure" flag shows the server's describe text and leaves the
                                // current rows in place.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<CollectShopData> list = new ArrayList<>();
                                    for (int i = 0; i < data.getResult().getShopList().size(); i++) {
                                        LookHistoryShopData.ResultBean.ShopListBean listBean = data.getResult().getShopList().get(i);
                                        LookHistoryShopData.ResultBean.ShopListBean.ShopBean shop = listBean.getShop();
                                        // Entries without a shop, or whose shop has no storefront,
                                        // are skipped.
                                        if (shop != null && shop.getStorefront() != null) {
                                            LookHistoryShopData.ResultBean.ShopListBean.ShopBean.StorefrontBean storefront = shop.getStorefront();
                                            // The row id is the storefront's shopId. The date
                                            // comes from the history entry's creatDate, cut at "T"
                                            // with dashes turned to slashes, so
                                            // yyyy-MM-ddTHH:mm:ss becomes yyyy/MM/dd.
                                            list.add(new CollectShopData(storefront.getShopId(),
                                                    storefront.getLogo(),
                                                    shop.getShopName(),
                                                    storefront.getMainProduct(),
                                                    storefront.getShopAddress(),
                                                    listBean.getCreatDate().split("T")[0].replace("-", "/")
                                            ));
                                        }
                                    }
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                }
                            } else
                                T.showShort(context, "数据加载失败，请稍后再试");
                        } catch (Exception e) {
                            // Parse or mapping errors, such as a null result or a null creatDate,
                            // are only logged: no toast appears and the adapter keeps its rows.
                            e.printStackTrace();
                        } finally {
                            // Stops the refresh on every onResponse outcome, including the failure
                            // flag and a null parse result.
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        requestData();
    }

    /**
     * The layout never calls this while load-more is disabled in processingLogic.
     */
    @Override
    public void onLoadMore() {

    }
}
