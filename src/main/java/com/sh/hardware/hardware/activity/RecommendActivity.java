/*
 * Shows a two-column grid of recommended goods and loads the new or the hot list, depending on
 * whether the "TITLE" bundle string equals one fixed title. requestData picks the endpoint, and
 * pull-to-refresh calls it again. Load-more is disabled, so every reply replaces the whole list.
 * Both loaders turn the server items into RecommendData, split each comma-separated label string,
 * keep only the part of the date before "T", and stop the refresh indicator on every outcome.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.RecommendAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.HotRecommendData;
import com.sh.hardware.hardware.data.NewRecommendData;
import com.sh.hardware.hardware.data.RecommendData;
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

public class RecommendActivity extends BaseToolbarActivity implements OnRefreshListener {

    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvRecommend;

    /**
     * Receives a complete new list through notifyDataChange on each successful load; no items are
     * appended.
     */
    private RecommendAdapter adapter;

    @Override
    public int layoutID() {
        return R.layout.activity_recommend;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getBundle().getString("TITLE"));
        // With load-more off, refresh is the only gesture, and it always reloads from the start.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        // A span count of 2 gives two items per row, and the divider decoration draws the gaps
        // between cells.
        rvRecommend.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new RecommendAdapter();
        rvRecommend.setAdapter(adapter);
        rvRecommend.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.recommend_divider_bg));
    }

    @Override
    protected void requestData() {
        // Any title other than the fixed one, including a different spelling, falls through to the
        // hot list.
        if (getBundle().getString("TITLE").equals("\u65b0\u54c1\u63a8\u8350")) {
            initNew();
        } else {
            initHot();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reruns the same request, so the loading view and the swipe indicator are both
        // shown until the reply arrives.
        requestData();
    }

    // 新品推荐
    private void initNew() {
        OkHttpUtils.post()
                .url(Conn.Service + Conn.New_Recommend)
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
                        T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        // Stopping the indicator on error keeps the refresh spinner from staying
                        // visible after a failed request.
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            NewRecommendData data = GsonUtils.parseJSON(response, NewRecommendData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<RecommendData> list = new ArrayList<>();
                                    // Builds the complete list before touching the adapter, so the
                                    // adapter either gets every item or none.
                                    for (int i = 0; i < data.getResult().getCommodityList().size(); i++) {
                                        NewRecommendData.ResultBean.CommodityListBean resultBean = data.getResult().getCommodityList().get(i);
                                        List<String> labels = new ArrayList<>();
                                        String label = resultBean.getStorefront().getLabel();
                                        // A label string is split on commas: "a,b" gives ["a",
                                        // "b"], "a" gives ["a"], "a," gives ["a"] because split
                                        // drops trailing empty parts, and "" gives one empty
                                        // label.
                                        if (label.contains(",")) {
                                            labels.addAll(Arrays.asList(label.split(",")));
                                        } else {
                                            labels.add(label);
                                        }
                                        // A null storefront, label, shop or date throws inside
                                        // this loop. The catch then drops the whole batch with a
                                        // message, and the adapter keeps its previous contents.
                                        list.add(new RecommendData(resultBean.getId(),
                                                resultBean.getSlideshow1(),
                                                resultBean.getCommodityName(),
                                                resultBean.getIntroduction(),
                                                labels,
                                                resultBean.getPrice(),
                                                resultBean.getCollectCommodities(),
                                                resultBean.getShop().getShopName(),
                                                resultBean.getPlaceAdress(),
                                                resultBean.getCreatDate().split("T")[0]));
                                    }
                                    // The refresh stop here repeats the one in finally; on success
                                    // it runs twice.
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                }
                            } else {
                                // A null parse result only shows the toast; the indicator is still
                                // stopped in finally.
                                T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        } finally {
                            // Runs after the failure flag, a null result or an exception, so the
                            // refresh indicator never stays active after a reply.
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                        }
                    }
                });
    }

    // 热卖推荐
    private void initHot() {
        // Same flow as initNew against the hot endpoint. Its reply names the item list
        // getCommdityList, and its bean types differ, so the conversion cannot be shared as
        // written.
        OkHttpUtils.post()
                .url(Conn.Service + Conn.Hot_Recommend)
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
                        T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            HotRecommendData data = GsonUtils.parseJSON(response, HotRecommendData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<RecommendData> list = new ArrayList<>();
                                    for (int i = 0; i < data.getResult().getCommdityList().size(); i++) {
                                        HotRecommendData.ResultBean.CommdityListBean resultBean = data.getResult().getCommdityList().get(i);
                                        List<String> labels = new ArrayList<>();
                                        String label = resultBean.getStorefront().getLabel();
                                        // Same label rule as in initNew: "a,b" gives two labels,
                                        // and a string without commas gives one.
                                        if (label.contains(",")) {
                                            labels.addAll(Arrays.asList(label.split(",")));
                                        } else {
                                            labels.add(label);
                                        }
                                        list.add(new RecommendData(resultBean.getId(),
                                                resultBean.getSlideshow1(),
                                                resultBean.getCommodityName(),
                                                resultBean.getIntroduction(),
                                                labels,
                                                resultBean.getPrice(),
                                                resultBean.getCollectCommodities(),
                                                resultBean.getShop().getShopName(),
                                                resultBean.getPlaceAdress(),
                                                resultBean.getCreatDate().split("T")[0]));
                                    }
                                    // Replaces the adapter contents with the hot items; a reply
                                    // with an empty list clears the grid.
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                }
                            } else {
                                T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        } finally {
                            // Stops the indicator after every reply, even when the items threw
                            // during conversion and the old contents stay.
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                        }
                    }
                });
    }
}
