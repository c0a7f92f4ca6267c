/*
 * Loads the logged-in user's shop ask-to-buy list from the server and shows it in a list with
 * pull-to-refresh. processingLogic sets up the refresh listener, turns load-more off and attaches
 * the adapter. lazyLoad sends a PUT with the user id from SPUtils, and its callback turns each
 * returned entry into an AskToBuyData before giving the whole list to the adapter.
 * Pull-to-refresh, a LoginEvent and an AskBuyReloadEvent (only while isUserLook is true) all rerun
 * that same request, and the EventBus registration they rely on runs from onStart to onDetach.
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
 * 店铺求购页面
 */

public class ShopAskBuyFragment extends BaseLazyLoadFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView rvAskBuy;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    private AskToBuyAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_ask_buy;
    }

    @Override
    protected void processingLogic() {
        swipeToLoadLayout.setOnRefreshListener(this);
        // With load-more switched off, the swipe layout is driven here by pull-to-refresh alone.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvAskBuy.setLayoutManager(new LinearLayoutManager(context));
        // The response handler in lazyLoad writes into this adapter, so it has to exist before the
        // first response comes back.
        adapter = new AskToBuyAdapter();
        rvAskBuy.setAdapter(adapter);

    }

    @Override
    protected void lazyLoad() {
        // The user id is spliced into the body by string concatenation, giving {userId:"<uid>"}
        // with the key left unquoted.
        OkHttpUtils.put().url(Conn.Service + Conn.Shop_Ask_List)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}").build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showLoadingView();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoadingView();
                // onAfter runs after success or error, so stopping the swipe animation here ends
                // it in every case.
                refreshOrLoadMoreStop(swipeToLoadLayout);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On error only the animation is stopped: the list keeps its previous rows and no
                // message is shown.
                refreshOrLoadMoreStop(swipeToLoadLayout);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    AskBuyList data = GsonUtils.parseJSON(response, AskBuyList.class);
                    // Rows change only when parsing gives an object whose flag is not "failure"; a
                    // null flag throws here and ends in the catch below, leaving the list as it
                    // was.
                    if (data != null && !data.getFlag().equals("failure")) {
                        List<AskToBuyData> list = new ArrayList<>();
                        for (int i = 0; i < data.getResult().getAskBuyList().size(); i++) {
                            AskBuyList.ResultBean.AskBuyListBean askBuyListBean = data.getResult().getAskBuyList().get(i);
                            // The date keeps only the part before "T", with dashes turned into
                            // slashes, so "2018-04-26T10:30:00" becomes "2018/04/26".
                            AskToBuyData askToBuyData = new AskToBuyData(askBuyListBean.getId(),
                                    askBuyListBean.getNavigation(),
                                    askBuyListBean.getName(),
                                    askBuyListBean.getMarque(),
                                    askBuyListBean.getPhone(),
                                    askBuyListBean.getAskNum(),
                                    askBuyListBean.getPeriodDate().split("T")[0].replace("-", "/"),
                                    askBuyListBean.getAskDescribe());
                            askToBuyData.setShop(true);
                            list.add(askToBuyData);
                        }
                        // The adapter gets the whole parsed list in one call, even when the server
                        // returns zero entries.
                        adapter.notifyDataChange(list);
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                    }
                } catch (Exception e) {
                    // Any parse or mapping error is only printed, and the adapter keeps its old
                    // contents.
                    e.printStackTrace();
                } finally {
                    // The loading view is hidden here as well as in onAfter, so it goes away even
                    // when the flag check fails.
                    hideLoadingView();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh resends the full request, with no paging.
        lazyLoad();
    }

    @Override
    public void onLoadMore() {
        List<AskToBuyData> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new AskToBuyData("", "五金工具", "千斤顶", "HJG_350", "13800000000", "6", "2018/4/26", "需要高强度的铝合金制的千斤顶，需求量大，希望有人接单，高价格购买！"));
        }
        adapter.notifyDataChange(list, true);
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(LoginEvent data) {
        // The request uses SPUtils.getUid(), so a new login reloads the list for the new user.
        lazyLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(AskBuyReloadEvent data) {
        // If isUserLook is false, the event is dropped and no request is sent.
        if (isUserLook)
            lazyLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check matters because onStart runs on every return to the screen, and EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Registration lasts until onDetach, so reload events still arrive while the fragment is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
