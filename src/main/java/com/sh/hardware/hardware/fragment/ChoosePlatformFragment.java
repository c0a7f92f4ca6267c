/*
 * Shows platform-recommended shops as a vertical list, loaded by one POST to the Choose_Shop
 * endpoint. requestData runs on pull-to-refresh and on every ChooseReloadEvent, the same event
 * that reloads the goods tab next to it. The response is parsed into RequestChoosePlatformData,
 * each entry of result.chooseShopList becomes a PlatformRecommendData, and the list goes to the
 * adapter. Unlike the goods tab, no loading view is shown when a request starts.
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
import com.sh.hardware.hardware.adapter.PlatformRecommendAdapter;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.data.PlatformRecommendData;
import com.sh.hardware.hardware.data.RequestChoosePlatformData;
import com.sh.hardware.hardware.event.ChooseReloadEvent;
import com.sh.hardware.hardware.utils.GsonUtils;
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
 * 精选商城-商品-平台推荐
 */

public class ChoosePlatformFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView rvPlatform;

    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    private PlatformRecommendAdapter adapter;

    @Override
    protected int layoutId() {

        return R.layout.fragment_choose_platform;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Only refresh is wired; load-more is disabled and gets no listener, so pulling up does
        // nothing.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // A single vertical column, one shop per row.
        rvPlatform.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PlatformRecommendAdapter();
        rvPlatform.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.Choose_Shop)
                .build()
                .execute(new StringCallback() {
                    // Only calls super, so no loading view appears while this list loads; the
                    // refresh indicator is the only progress shown.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Stops the refresh indicator after the request ends, whatever the
                        // outcome.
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
                            RequestChoosePlatformData data = GsonUtils.parseJSON(response, RequestChoosePlatformData.class);
                            if (data != null){
                                // A flag of "failure" shows the server's describe text and keeps
                                // the current list; any other flag is taken as success.
                                if(data.getFlag().equals("failure")){
                                    T.showShort(context,data.getDescribe());
                                }else{
                                    List<PlatformRecommendData> list = new ArrayList<>();
                                    for (int i = 0; i < data.getResult().getChooseShopList().size(); i++) {
                                        // The id, poster and title come from the list entry
                                        // itself, while the shop name comes from its nested
                                        // ShopBean.
                                        RequestChoosePlatformData.ResultBean.ChooseShopListBean shopList = data.getResult().getChooseShopList().get(i);
                                        RequestChoosePlatformData.ResultBean.ChooseShopListBean.ShopBean bean = shopList.getShop();
                                        // Argument order is shop id, shop name, poster, title.
                                        list.add(new PlatformRecommendData(shopList.getShopId(), bean.getShopName(), shopList.getActivityPoster(), shopList.getActivityTitel()));
                                    }
                                    adapter.notifyDataChange(list);
                                }
                            }else{
                                T.showShort(context,"数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // A parse or mapping error is only printed here; no message is shown
                            // to the user in this case.
                            e.printStackTrace();
                        } finally {
                            // Stops the indicator whether parsing succeeded, returned a failure
                            // flag or threw.
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                        }

                    }
                });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        requestData();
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
        // Unregistering only in onDestroy keeps reload events arriving while the fragment is
        // stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread and reloads the whole list on each ChooseReloadEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(ChooseReloadEvent data) {
        requestData();
    }
}
