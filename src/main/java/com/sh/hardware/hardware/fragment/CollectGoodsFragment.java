/*
 * Lists the goods the current user has collected, fetched by a PUT to the Look_Collect_Goods
 * endpoint with the user id from SPUtils in the body. requestData runs on pull-to-refresh and
 * whenever a CollectGoodsEvent is posted, so any code posting that event makes this list reload.
 * Each entry of result.commodityList is mapped to a CollectGoodsData with a reformatted date, and
 * the list goes to the adapter. The loading view and refresh indicator are cleared in onError or
 * in the finally block of onResponse.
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
import com.sh.hardware.hardware.data.LookCollectGoodsData;
import com.sh.hardware.hardware.event.CollectGoodsEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *      个人中心-收藏-商品
 */

public class CollectGoodsFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView rvGoods;

    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    private CollectGoodsAdapter adapter;

    @Override
    protected int layoutId() {

        return R.layout.fragment_collect_goods;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Only refresh is wired; load-more is disabled and gets no listener.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CollectGoodsAdapter();
        rvGoods.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Look_Collect_Goods)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown before the request starts and hidden again in onError or in the
                        // finally block of onResponse.
                        showLoadingView();
                    }

                    // Does nothing beyond super; the indicator is stopped in onError and in
                    // onResponse instead.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the indicator stops and the loading view hides before
                        // the message, as no other path runs for this request.
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                        hideLoadingView();
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LookCollectGoodsData data = GsonUtils.parseJSON(response, LookCollectGoodsData.class);
                            if (data != null) {
                                // A flag of "failure" shows the server's describe text and keeps
                                // the current list; any other flag is taken as success.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<CollectGoodsData> list = new ArrayList<>();
                                    // Each collected item becomes one row, in the order the server
                                    // returns them.
                                    for (int i = 0; i < data.getResult().getCommodityList().size(); i++) {
                                        LookCollectGoodsData.ResultBean.CommodityListBean goodsList = data.getResult().getCommodityList().get(i);
                                        // The creation date is cut at "T" and its hyphens become
                                        // slashes, so "a-b-cTrest" is shown as "a/b/c".
                                        list.add(new CollectGoodsData(goodsList.getId(), goodsList.getSlideshow1(), goodsList.getCommodityName(),
                                                goodsList.getIntroduction(), goodsList.getPrice(), goodsList.getCreatDate().split("T")[0].replace("-", "/")));
                                    }
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                    hideLoadingView();
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse or mapping error shows the same message as a network error.
                            T.showShort(context, "数据加载失败，请稍后再试");
                        } finally {
                            // Runs on every outcome, including a failure flag and null data, so
                            // the indicator and loading view are always cleared.
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                            hideLoadingView();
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

    @Override
    public void onStart() {
        super.onStart();
        // The guard lets onStart run again after onStop without a second registration, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps CollectGoodsEvent arriving while the fragment is
        // stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread and refetches the whole collection for each CollectGoodsEvent; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CollectGoodsEvent data) {
        requestData();
    }
}
