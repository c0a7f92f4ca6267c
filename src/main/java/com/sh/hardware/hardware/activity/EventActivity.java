/*
 * Shows a pull-to-refresh list of featured activities loaded from the server. requestData posts to
 * Conn.Service + Conn.Scroll_Activity, turns each returned entry into an EventData with its shop
 * id, title and poster, and hands the whole list to EventAdapter. onRefresh repeats the same
 * request, so every refresh reloads the list from the server.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.EventAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.EventData;
import com.sh.hardware.hardware.data.ScrollActivityData;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class EventActivity extends BaseToolbarActivity implements OnRefreshListener
{
    @BindView(R.id.swipe_layout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target) RecyclerView      rvEvent;

    private EventAdapter adapter;

    @Override
    public int layoutID()
    {
        return R.layout.activity_event;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle("精选活动");
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; there is no paging through further results.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        rvEvent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EventAdapter();
        rvEvent.setAdapter(adapter);
    }

    @Override
    protected void requestData()
    {
        OkHttpUtils.post().url(Conn.Service + Conn.Scroll_Activity).build().execute(new StringCallback()
        {
            @Override
            public void onBefore(Request request, int id)
            {
                super.onBefore(request, id);
                showLoadingView();
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                // The refresh indicator is stopped here and again in onAfter.
                refreshOrLoadMoreStop(swipeToLoadLayout);
                T.showShort(context, "数据加载失败，请稍后再试");
            }

            @Override
            public void onAfter(int id)
            {
                super.onAfter(id);
                refreshOrLoadMoreStop(swipeToLoadLayout);
            }

            @Override
            public void onResponse(String response, int id)
            {
                ScrollActivityData data = GsonUtils.parseJSON(response, ScrollActivityData.class);
                if (data != null)
                {
                    // Any flag other than exactly failure is treated as success; on failure the
                    // server's describe text is shown.
                    if (data.getFlag().equals("failure"))
                    {
                        T.showShort(context, data.getDescribe());
                    }
                    else
                    {
                        List<EventData> list = new ArrayList<>();
                        for (int i = 0; i < data.getResult().getScrollActivityList().size(); i++)
                        {
                            ScrollActivityData.ResultBean.ScrollActivityListBean activityListBean = data.getResult().getScrollActivityList().get(i);

                            list.add(new EventData(activityListBean.getShopId(), activityListBean.getActivityTitle(), activityListBean.getActivityPoster()));
                        }
                        // The loading view is hidden only on this path, after the adapter has the
                        // new list.
                        adapter.notifyDataChange(list);
                        hideLoadingView();
                    }
                }
                else
                {
                    T.showShort(context, "数据加载失败，请稍后再试");
                }
            }
        });
    }

    @Override
    public void onRefresh()
    {
        requestData();
    }
}
