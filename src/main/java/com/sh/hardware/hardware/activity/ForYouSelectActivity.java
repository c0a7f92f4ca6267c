/*
 * Shows a pull-to-refresh list of recommended entries, each pointing at either a shop or a
 * commodity. requestData posts to Conn.Service + Conn.For_You_Select, maps each returned entry
 * into a ForYouSelectData and gives the list to ForYouSelectAdapter. onRefresh repeats the
 * request, so each refresh reloads the list.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.ForYouSelectAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.ForYouSelect;
import com.sh.hardware.hardware.data.ForYouSelectData;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ForYouSelectActivity extends BaseToolbarActivity implements OnRefreshListener
{

    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout  swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView       rvSelect;
    private ForYouSelectAdapter adapter;

    @Override
    public int layoutID()
    {
        return R.layout.activity_for_you_select;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle(getString(R.string.for_yout_choose));
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more is off; pull-to-refresh simply calls requestData again.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        rvSelect.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ForYouSelectAdapter();
        rvSelect.setAdapter(adapter);
    }

    @Override
    protected void requestData()
    {
        OkHttpUtils.post().url(Conn.Service + Conn.For_You_Select).build().execute(new StringCallback()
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
                // Only shows a toast; the refresh indicator is stopped in onAfter.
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
                // Any exception while parsing or mapping, such as a missing result or a null
                // activity type, falls to the generic toast. The finally block hides the loading
                // view on every response.
                try
                {
                    ForYouSelect data = GsonUtils.parseJSON(response, ForYouSelect.class);
                    if (data != null)
                    {
                        if (data.getFlag().equals("failure"))
                        {
                            T.showShort(context, data.getDescribe());
                        }
                        else
                        {
                            List<ForYouSelectData> list = new ArrayList<>();
                            for (int i = 0; i < data.getResult().getForYouSelectList().size(); i++)
                            {
                                ForYouSelect.ResultBean.ForYouSelectListBean resultBean = data.getResult().getForYouSelectList().get(i);

                                // Only an activity type of exactly 商家 takes the shop branch; any
                                // other type is treated as a commodity.
                                boolean isShop = resultBean.getActivityType().equals("商家");

                                // For a 商家 entry the id is shopId and the last argument is 2. Any
                                // other entry uses commodityId and 1, so an entry of another type
                                // with commodity id C becomes (C, poster, title, details, 1).
                                list.add(new ForYouSelectData(isShop ? resultBean.getShopId() : resultBean.getCommodityId(), resultBean.getActivityPoster(), resultBean.getActivityTitle(), resultBean.getActivityDetails(), isShop ? 2 : 1));

                            }
                            adapter.notifyDataChange(list);
                            hideLoadingView();
                        }
                    }
                    else
                    {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    T.showShort(context, "数据加载失败，请稍后再试");
                }
                finally
                {
                    hideLoadingView();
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
