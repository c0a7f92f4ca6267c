/*
 * Shows the current user's favorited shops in a pull-to-refresh list. processingLogic wires the
 * SwipeToLoadLayout and RecyclerView and creates the adapter. requestData then sends a PUT with
 * the user id, maps each returned shop into a CollectShopData row and hands the list to the
 * adapter. A pull-down refresh reruns requestData, and so does any CollectEvent posted on EventBus
 * while the subscription is live, from onStart until onDestroy. Every callback path ends by
 * stopping the refresh animation and hiding the loading view.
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
import com.sh.hardware.hardware.data.LookCollectShopData;
import com.sh.hardware.hardware.event.CollectEvent;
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
 * Describe :店铺收藏
 */

public class CollectShopFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView rvShop;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Created in processingLogic and read in onResponse, so processingLogic must have run before a
     * response arrives.
     */
    private CollectShopAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_collect_shop;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        swipeToLoadLayout.setOnRefreshListener(this);
        // With load-more turned off, only pull-down refresh reaches this fragment.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvShop.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CollectShopAdapter();
        rvShop.setAdapter(adapter);

    }

    @Override
    protected void requestData() {
        // The body is assembled as text: a uid of 42 gives {userId:"42"}.
        String object = "{userId:\"" + SPUtils.getUid() + "\"}";
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Look_Collect_Shop)
                .requestBody(object)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown before the request goes out; onError and the finally block in
                        // onResponse hide it.
                        showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                        hideLoadingView();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LookCollectShopData data = GsonUtils.parseJSON(response, LookCollectShopData.class);
                            if (data != null) {
                                // A "failure" flag shows the server's describe text and leaves the
                                // current rows as they are; a null flag throws into the catch.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<CollectShopData> list = new ArrayList<>();
                                    for (int i = 0; i < data.getResult().getShopList().size(); i++) {
                                        LookCollectShopData.ResultBean.ShopListBean listBean = data.getResult().getShopList().get(i);
                                        // A null storefront makes the next call throw, which sends
                                        // the whole response to the catch and leaves the previous
                                        // rows on screen.
                                        LookCollectShopData.ResultBean.ShopListBean.StorefrontBean storefront = listBean.getStorefront();
                                        // Each row takes the entry's id, the storefront's logo and
                                        // main product, the shop name, and creatDate cut at "T"
                                        // with dashes turned to slashes, so yyyy-MM-ddTHH:mm:ss
                                        // becomes yyyy/MM/dd; a value without "T" is kept whole.
                                        list.add(new CollectShopData(listBean.getId(),
                                                storefront.getLogo(),
                                                listBean.getShopName(),
                                                storefront.getMainProduct(),
                                                listBean.getCreatDate().split("T")[0].replace("-", "/")
                                        ));
                                    }
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                    hideLoadingView();
                                }
                            } else
                                T.showShort(context, "数据加载失败，请稍后再试");
                        } catch (Exception e) {
                            // Any parse or mapping failure, such as a null result, ends up here
                            // and shows the generic toast.
                            e.printStackTrace();
                            T.showShort(context, "数据加载失败，请稍后再试");
                        } finally {
                            // Runs on every outcome of onResponse, including the failure flag and
                            // a null parse result.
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
        // onStart can run many times over the fragment's life, and EventBus rejects a second
        // register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. Any CollectEvent, whatever it carries, triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CollectEvent data) {
        requestData();

    }
}
