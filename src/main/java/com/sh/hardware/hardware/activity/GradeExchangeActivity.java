/*
 * Shows the user's points history in a pull-to-refresh list. requestData sends a PUT carrying the
 * user id to the grade-history endpoint, turns each sign-in record into a GradeData row and
 * replaces the adapter's rows. onRefresh just calls it again. Load-more is turned off in
 * processingLogic, so onLoadMore, which appends ten fixed rows, is not triggered by the swipe
 * layout.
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
import com.sh.hardware.hardware.adapter.GradeAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.GradeData;
import com.sh.hardware.hardware.data.GradeHistoryData;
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
 * 积分明细
 */
public class GradeExchangeActivity extends BaseToolbarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView rvGrade;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    private GradeAdapter adapter;

    @Override
    public int layoutID() {
        return R.layout.activity_grade_exchange;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("积分明细");
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pulling down to refresh is enabled; the list always holds the single full result
        // from the server.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvGrade.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GradeAdapter();
        rvGrade.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        //积分明细
        OkHttpUtils.put().url(Conn.Service + Conn.Grade_History).requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build().execute(new StringCallback() {
            // The loading view is shown before the request; it and the refresh indicator are
            // cleared in onAfter.
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showLoadingView();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoadingView();
                refreshOrLoadMoreStop(swipeToLoadLayout);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(context, "数据加载失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                GradeHistoryData data;
                try {
                    data = GsonUtils.parseJSON(response, GradeHistoryData.class);
                    if (null != data) {
                        // Only the flag "failure" is an error and shows the server's own message;
                        // any other flag is handled as success, and a null flag throws into the
                        // catch below.
                        if (data.getFlag().equals("failure")) {
                            T.showShort(context, data.getDescribe());
                        } else {
                            List<GradeData> list = new ArrayList<>();
                            for (int i = 0; i < data.getResult().getSignInList().size(); i++) {
                                GradeHistoryData.ResultBean.SignInListBean signInListBean = data.getResult().getSignInList().get(i);
                                // Keeps the text before the first "T", so an ISO date-time shows
                                // only its date part; a value without "T" is kept whole.
                                String[] split = signInListBean.getCreatDate().split("T");
                                list.add(new GradeData(split[0], signInListBean.getApproach(), signInListBean.getIntegral()));
                            }
                            // Replaces the rows rather than appending, so a refresh never
                            // duplicates entries.
                            adapter.notifyDataChange(list);
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                        }
                    } else {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even after an exception, so the loading view never stays up.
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
        List<GradeData> list = new ArrayList<>();
        // Even indexes produce a "-300" exchange row and odd ones a "+1" sign-in row, giving ten
        // alternating rows.
        for (int i = 0; i < 10; i++) {
            list.add(new GradeData("2018/4/18  17:30", i % 2 == 0 ? "在xxxxx商店兑换了300积分" : "签到获得积分", i % 2 == 0 ? "-300" : "+1"));
        }
        // The true flag makes the adapter append these rows after the existing ones.
        adapter.notifyDataChange(list, true);
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }
}
