/*
 * Lists the shops of one platform activity in a two-column grid with pull-to-refresh. requestData,
 * which each pull also triggers, sends a PUT to Conn.Service + Conn.Platform_Activity with the
 * carousel id from the screen's bundle. The response callback turns each returned shop into a
 * SearchDetailsData for SearchDetailsAdapter. Load-more is turned off, so refreshing is the only
 * way to fetch again.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.SearchDetailsAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.BaseSearchDetailsData;
import com.sh.hardware.hardware.data.PlatformListData;
import com.sh.hardware.hardware.data.SearchDetailsData;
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

public class PlatformActivity extends BaseToolbarActivity implements OnRefreshListener {

    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;

    @BindView(R.id.swipe_target)
    RecyclerView rvPlatform;

    private SearchDetailsAdapter adapter;

    @Override
    public int layoutID() {
        return R.layout.activity_platform;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("平台活动");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setLoadMoreEnabled(false);
        rvPlatform.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new SearchDetailsAdapter(false, true);
        rvPlatform.setAdapter(adapter);
        rvPlatform.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.recommend_divider_bg));
    }

    @Override
    protected void requestData() {
        getPlatform();
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    private void getPlatform() {
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Platform_Activity)
                .requestBody("{carouselId:\"" + getBundle().getString("Carousel_Id") + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The loading view shown here is hidden again in onAfter, which runs after
                        // onError or onResponse.
                        showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                        // Stops the swipe layout's refresh indicator so the user can pull again to
                        // retry.
                        refreshOrLoadMoreStop(swipeLayout);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            PlatformListData data = GsonUtils.parseJSON(response, PlatformListData.class);
                            if (data != null) {
                                // A flag of failure shows the server's describe text and leaves
                                // the adapter unchanged. A null flag throws and ends in the catch
                                // below.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<BaseSearchDetailsData> list = new ArrayList<>();
                                    // A null result, shop list or storefront throws inside the
                                    // loop. The catch then shows the failure toast, and nothing
                                    // reaches the adapter, because the list is handed over only
                                    // after the loop.
                                    for (int i = 0; i < data.getResult().getShopResList().size(); i++) {
                                        PlatformListData.ResultBean.ShopResListBean listBean = data.getResult().getShopResList().get(i);
                                        PlatformListData.ResultBean.ShopResListBean.StorefrontBean storefront = listBean.getStorefront();
                                        List<String> labels = new ArrayList<>();
                                        // A shop without a label is read as the empty label.
                                        String label = storefront.getLabel() == null ? "" : storefront.getLabel();
                                        // Comma-separated labels become separate entries: "a,b"
                                        // gives [a, b], while "a" or the empty label gives a
                                        // one-item list.
                                        if(label.contains(",")){
                                            labels.addAll(Arrays.asList(label.split(",")));
                                        }else{
                                            labels.add(label);
                                        }
                                        // creatDate keeps only the text before its first T, so a
                                        // timestamp written as dateTtime shows only the date part.
                                        // Without a T the whole string is kept, and a null date
                                        // throws into the catch.
                                        SearchDetailsData searchDetailsData = new SearchDetailsData(2,
                                                listBean.getId(),
                                                storefront.getShopId(),
                                                storefront.getSlideshow1(),
                                                listBean.getShopName(),
                                                "",
                                                labels,
                                                "",
                                                listBean.getCollectShop(),
                                                listBean.getShopName(),
                                                storefront.getShopAddress(),
                                                listBean.getCreatDate().split("T")[0]);
                                        list.add(searchDetailsData);
                                    }
                                    // Called once per response, after every shop has been
                                    // converted, so a failure partway through never shows a
                                    // partial list.
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeLayout);
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            T.showShort(context, "数据加载失败，请稍后再试");
                        } finally {
                            // Runs on every path, including the failure flag, a null parse and an
                            // exception, so the refresh indicator always stops.
                            refreshOrLoadMoreStop(swipeLayout);
                        }
                    }
                });
    }
}
