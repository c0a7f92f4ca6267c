/*
 * Shows the signed-in user's own ask-to-buy posts in a pull-to-refresh list. Each load sends a PUT
 * to the Mine_Ask_List endpoint with the stored user id. It turns the result into AskToBuyData
 * rows and hands the whole list to the adapter, replacing what was shown. lazyLoad runs on
 * pull-to-refresh, on three EventBus events and wherever BaseLazyLoadFragment calls it. The
 * fragment registers with EventBus in onStart and unregisters in onDetach, so events only reach it
 * between those calls.
 */
package com.sh.hardware.hardware.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.AskToBuyAdapter;
import com.sh.hardware.hardware.base.BaseLazyLoadFragment;
import com.sh.hardware.hardware.data.AskBuyList;
import com.sh.hardware.hardware.data.AskToBuyData;
import com.sh.hardware.hardware.event.AskBuyReloadEvent;
import com.sh.hardware.hardware.event.LoginEvent;
import com.sh.hardware.hardware.event.UpdatePublishEvent;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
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
 * 我的求购Fragment
 */
public class MineAskBuyFragment extends BaseLazyLoadFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView rvAskBuy;

    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created in processingLogic; every successful load replaces its whole contents through
     * notifyDataChange, so no paging position is kept.
     */
    private AskToBuyAdapter adapter;

    /**
     * A new or edited post triggers a fresh load whether or not the page is being looked at,
     * unlike reLoad below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPublish(UpdatePublishEvent data) {
        lazyLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(LoginEvent data) {
        lazyLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if one subscriber registers twice, and onStart runs again each time the
        // fragment comes back to the foreground, so this check keeps repeated starts from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_ask_buy;
    }

    @Override
    protected void processingLogic() {
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more is switched off, so only pull-to-refresh drives requests from this layout and
        // onLoadMore is left empty.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvAskBuy.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AskToBuyAdapter();
        rvAskBuy.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering here rather than in onStop lets events such as LoginEvent still reach the
        // fragment while it is attached but in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void lazyLoad() {
        // The body is built by concatenation as {userId:"<uid>"}, with the id read from SPUtils
        // each time a load starts.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Mine_Ask_List)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AskBuyList data = GsonUtils.parseJSON(response, AskBuyList.class);
                            if (data != null) {
                                // Any flag other than "failure" counts as success; a null flag,
                                // result or list throws and is swallowed by the catch, leaving the
                                // previous rows on screen.
                                if (!data.getFlag().equals("failure")) {
                                    List<AskToBuyData> list = new ArrayList<>();
                                    for (int i = 0; i < data.getResult().getAskBuyList().size(); i++) {
                                        AskBuyList.ResultBean.AskBuyListBean askBuyListBean = data.getResult().getAskBuyList().get(i);
                                        // The period date is cut at the first "T" and its dashes
                                        // become slashes, so a value shaped yyyy-MM-ddThh:mm:ss
                                        // shows as yyyy/MM/dd.
                                        list.add(new AskToBuyData(askBuyListBean.getId(), askBuyListBean.getNavigation(), askBuyListBean.getName(),
                                                askBuyListBean.getMarque(), askBuyListBean.getPhone(), askBuyListBean.getAskNum(),
                                                askBuyListBean.getPeriodDate().split("T")[0].replace("-", "/"),
                                                askBuyListBean.getAskDescribe()));
                                    }
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block hides the loader even when parsing or mapping
                            // throws.
                            hideLoadingView();
                        }
                    }

                    // onAfter runs after both onResponse and onError, so on a failed request this
                    // is the only place the loader and the refresh animation are stopped.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoadingView();
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                    }
                });
    }

    @Override
    public void onRefresh() {
        lazyLoad();
    }

    @Override
    public void onLoadMore() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(AskBuyReloadEvent data) {
        // Unlike the other two event handlers, this reload happens only while isUserLook is true.
        if (isUserLook) {
            lazyLoad();
        }
    }

}
