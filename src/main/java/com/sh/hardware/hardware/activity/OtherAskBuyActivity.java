/*
 * Shows a list of buy requests fetched from Conn.Other_AskBuy using the stored user id.
 * requestData parses the reply into OtherAskBuyList, turns each entry into an AskToBuyData marked
 * with setShop(true) and passes the list to AskToBuyAdapter. Pull-to-refresh calls requestData
 * again. The loading view and the refresh indicator are driven from the StringCallback hooks, and
 * a finally block stops both on every reply that reaches onResponse. onLoadMore adds a fixed batch
 * of ten entries, though load-more is switched off in processingLogic.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.AskToBuyAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.AskToBuyData;
import com.sh.hardware.hardware.data.OtherAskBuyList;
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

public class OtherAskBuyActivity extends BaseToolbarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView rvAskBuy;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    private AskToBuyAdapter adapter;

    @Override
    public int layoutID() {
        return R.layout.activity_other_asy_buy;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("求购列表");
        swipeToLoadLayout.setOnRefreshListener(this);
        // With load-more off, each refresh has to deliver the whole list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvAskBuy.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AskToBuyAdapter();
        rvAskBuy.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        // The body is the JSON-like string {userId:"<uid>"}, built by concatenation with the uid
        // taken from SPUtils.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Other_AskBuy)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // onBefore and onAfter bracket the request with the loading view.
                        OtherAskBuyActivity.this.showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        OtherAskBuyActivity.this.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                        // A network error stops the refresh indicator here, because the finally
                        // block in onResponse does not run on this path.
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            OtherAskBuyList data = GsonUtils.parseJSON(response, OtherAskBuyList.class);
                            if (data != null) {
                                // Only the flag "failure" counts as an error, and its describe
                                // text is shown. Any other flag value goes down the success path.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<AskToBuyData> list = new ArrayList<>();
                                    for (int i = 0; i < data.getResult().getResList().size(); i++) {
                                        OtherAskBuyList.ResultBean.ResListBean askBuyListBean = data.getResult().getResList().get(i);
                                        // Navigation comes before name in this constructor. The
                                        // period date keeps only the part before "T" and leaves
                                        // its dashes as they are, so "YYYY-MM-DDThh:mm:ss" becomes
                                        // "YYYY-MM-DD".
                                        AskToBuyData askToBuyData = new AskToBuyData(askBuyListBean.getId(), askBuyListBean.getNavigation(), askBuyListBean.getName(),
                                                askBuyListBean.getMarque(), askBuyListBean.getPhone(), askBuyListBean.getAskNum(), askBuyListBean.getPeriodDate().split("T")[0], askBuyListBean.getAskDescribe());
                                        // Every row built from this reply is flagged with
                                        // setShop(true) before it reaches the adapter.
                                        askToBuyData.setShop(true);
                                        list.add(askToBuyData);
                                    }
                                    // Hands the complete mapped list to the adapter through the
                                    // one-argument notifyDataChange.
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // A parse or mapping exception, such as a missing result object or a
                            // null flag, also shows the failure toast, not just a stack trace.
                            e.printStackTrace();
                            T.showShort(context, "数据加载失败，请稍后再试");
                        } finally {
                            // The failure, null and exception paths end here too, so the refresh
                            // indicator stops on every reply.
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
        // Builds ten identical entries from literals, each with an empty id, and passes them to
        // notifyDataChange with true before stopping the indicator.
        List<AskToBuyData> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new AskToBuyData("", "扳子", "扳子", "xxxxxxxxxxxxxxxxxxxxxx", "13000000000",
                    "100", "2018/4/14", "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx"));
        }
        adapter.notifyDataChange(list, true);
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }
}
