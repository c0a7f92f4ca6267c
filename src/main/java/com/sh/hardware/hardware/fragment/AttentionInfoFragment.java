/*
 * Shows one attention list in one of two modes chosen by the fragment argument:
 * Constants.Attention_news loads industry news with a POST, and any other value loads
 * new-commodity reminders for the current user with a PUT. requestData reads the mode into type,
 * and pull-to-refresh calls requestData again. A LoginEvent (new-commodity mode only) or an
 * AttentionReloadEvent reloads using the stored type. Each request shows the loading view before
 * sending, then in onAfter hides it and stops the refresh indicator, and a parsed success hands a
 * freshly built list to the adapter. The fragment stays subscribed to EventBus from onStart until
 * onDestroy.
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
import com.sh.hardware.hardware.adapter.AttentionInfoAdapter;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.data.AttentionInfoData;
import com.sh.hardware.hardware.data.BusinessNews;
import com.sh.hardware.hardware.data.NewCommodityRemindData;
import com.sh.hardware.hardware.event.AttentionReloadEvent;
import com.sh.hardware.hardware.event.LoginEvent;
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

// 上新提醒--行业新闻
public class AttentionInfoFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener {
    /**
     * SwipeToLoadLayout finds its content child by the id swipe_target, so the list must keep that
     * id.
     */
    @BindView(R.id.swipe_target)
    RecyclerView rvAttention;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Created in processingLogic and filled by both response handlers through notifyDataChange.
     */
    private AttentionInfoAdapter adapter;
    /**
     * Holds the mode read in requestData. Until then it keeps the int default 0, which the event
     * handlers compare against the Constants values.
     */
    private int type;

    /**
     * Stores the mode under the key "AttentionFragment", which requestData reads back.
     */
    public static AttentionInfoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("AttentionFragment", type);
        AttentionInfoFragment fragment = new AttentionInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the new-commodity request sends the user id, so a login reloads that list and leaves
     * the news page alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(LoginEvent data) {
        // 刷新上新提醒
        if (type == Constants.Attention_tip) {
            initNewCommodity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same object registers twice, and onStart can run many times, so
        // registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps events arriving while the fragment
        // is stopped but not destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_attention_info;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, so onLoadMore stays empty.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvAttention.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AttentionInfoAdapter();
        rvAttention.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        Bundle bundle = getArguments();
        // With no arguments the mode falls back to Attention_tip, so the page shows new-commodity
        // reminders.
        type = Constants.Attention_tip;
        if (bundle != null) {
            type = bundle.getInt("AttentionFragment");
        }
        // Attention_news 行业新闻，其余为上新提醒
        if (type == Constants.Attention_news) {
            initBusinessNews();
        } else {
            initNewCommodity();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh re-reads the argument and repeats the same request as the first load.
        requestData();
    }

    private void initBusinessNews() {
        // POST with no parameters; unlike the new-commodity request, it sends no user id.
        OkHttpUtils.post().
                url(Conn.Service + Conn.Business_News)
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
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the current rows stay as they are and only a toast is shown.
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BusinessNews data = GsonUtils.parseJSON(response, BusinessNews.class);
                            // Any flag other than "failure" counts as success. A null flag, result
                            // or list throws inside the try, is caught, and leaves the rows
                            // unchanged.
                            if (data != null && !data.getFlag().equals("failure")) {
                                List<AttentionInfoData> lists = new ArrayList<>();
                                for (int i = 0; i < data.getResult().getJournalismList().size(); i++) {
                                    BusinessNews.ResultBean.JournalismListBean listBean = data.getResult().getJournalismList().get(i);
                                    // Items are tagged Attention_news so the adapter can tell news
                                    // rows from new-commodity rows. News rows carry no introduction.
                                    lists.add(new AttentionInfoData(Constants.Attention_news,
                                            listBean.getId(), listBean.getTitel()));
                                }
                                // The news rows go to the adapter as one freshly built list; an
                                // empty server list yields an empty list.
                                adapter.notifyDataChange(lists);
                                refreshOrLoadMoreStop(swipeToLoadLayout);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Stops the refresh indicator even when parsing throws.
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                        }
                    }
                });
    }

    private void initNewCommodity() {
        // PUT whose raw string body carries the user id from SPUtils, so the reminders follow
        // whichever user is stored there.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.NewCommodityRemind)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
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
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As with news, a failure keeps the existing rows and shows a toast.
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            NewCommodityRemindData data = GsonUtils.parseJSON(response, NewCommodityRemindData.class);
                            // Same success rule as the news request: any flag except "failure" is
                            // accepted.
                            if (data != null && !data.getFlag().equals("failure")) {
                                List<AttentionInfoData> lists = new ArrayList<>();
                                for (int i = 0; i < data.getResult().getCommodityList().size(); i++) {
                                    NewCommodityRemindData.ResultBean.CommodityListBean commodityListBean =
                                            data.getResult().getCommodityList().get(i);
                                    // Items are tagged Attention_tip and carry the commodity name
                                    // and introduction.
                                    lists.add(new AttentionInfoData(Constants.Attention_tip,
                                            commodityListBean.getId(), commodityListBean.getCommodityName(), commodityListBean.getIntroduction()));
                                }
                                adapter.notifyDataChange(lists);
                                refreshOrLoadMoreStop(swipeToLoadLayout);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block only hides the loading view. onAfter stops the
                            // refresh indicator on every path.
                            hideLoadingView();
                        }
                    }
                });
    }

    /**
     * Left empty because processingLogic disables load-more.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Unlike requestData, this does not re-read the argument; it reloads whatever mode is already
     * stored in type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(AttentionReloadEvent data) {
        if (type == Constants.Attention_news) {
            initBusinessNews();
        } else {
            initNewCommodity();
        }
    }
}
