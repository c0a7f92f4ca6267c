/*
 * Lists the user's own published buy requests and lets each one be edited or deleted. requestData
 * sends the stored user id to Conn.Mine_Ask_List, maps each returned entry to a MinePublishData
 * and hands the list to MinePublishAdapter. Pull-to-refresh and any UpdatePublishEvent run it
 * again. The adapter is given this activity as its OnMinePublishListener, so row actions arrive in
 * onEdit and onDelete. onDelete stores the row position and id and shows DeletePublishPopView,
 * which has this activity as its DeletePublishListener. delete() sends the stored id and, on
 * success, removes the row and posts UpdatePublishEvent, which this activity also receives.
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
import com.sh.hardware.hardware.adapter.MinePublishAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.AskBuyList;
import com.sh.hardware.hardware.data.MinePublishData;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.event.UpdatePublishEvent;
import com.sh.hardware.hardware.interfaces.DeletePublishListener;
import com.sh.hardware.hardware.interfaces.OnMinePublishListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.DeletePublishPopView;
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

public class MinePublishActivity extends BaseToolbarActivity implements OnRefreshListener, OnLoadMoreListener, OnMinePublishListener, DeletePublishListener {

    @BindView(R.id.swipe_target)
    RecyclerView rvPublish;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * The adapter and popup are created in processingLogic; onDelete and delete() rely on them
     * existing.
     */
    private MinePublishAdapter adapter;
    private DeletePublishPopView deletePublishPopView;

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The whole row is passed as a Serializable extra under "Publish_Data", with a title string
     * under "TITLE".
     */
    @Override
    public void onEdit(MinePublishData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Publish_Data", data);
        bundle.putString("TITLE", "修改发布");
        startActivity(PublishActivity.class, bundle);
    }

    /**
     * The row chosen for deletion. onDelete sets both fields and delete() reads them later, so a
     * second onDelete before delete() runs replaces the target.
     */
    private int position;
    private String id;

    @Override
    public void onDelete(int position, String id) {
        this.position = position;
        this.id = id;
        // Anchors the popup on the list view; nothing is sent to the server until delete() is
        // called.
        deletePublishPopView.show(rvPublish);
    }

    /**
     * Also fires after this activity's own successful delete, because delete() posts this same
     * event while the activity is registered. That second call re-fetches the list from the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPublish(UpdatePublishEvent data) {
        requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This guard prevents a double registration on repeated onStart calls. Unregistering only
        // in onDestroy keeps the refresh working while the screen is in the background.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int layoutID() {
        return R.layout.activity_mine_publish;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.mine_publish));
        deletePublishPopView = new DeletePublishPopView(context);
        deletePublishPopView.setDeletePublishListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more is switched off, so each refresh replaces the whole list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rvPublish.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MinePublishAdapter();
        adapter.setOnMinePublishListener(this);
        rvPublish.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        // The body is the JSON-like string {userId:"<uid>"}, built by concatenation with the uid
        // taken from SPUtils.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Mine_Ask_List)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // onBefore and onAfter bracket the request with the loading view.
                        super.onBefore(request, id);
                        MinePublishActivity.this.showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        MinePublishActivity.this.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                        // A network error stops the refresh indicator here, because onResponse and
                        // its finally block do not run on this path.
                        refreshOrLoadMoreStop(swipeToLoadLayout);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AskBuyList data = GsonUtils.parseJSON(response, AskBuyList.class);
                            if (data != null) {
                                // Only the flag "failure" counts as an error, and its describe
                                // text is shown. Any other flag value is treated as success.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<MinePublishData> list = new ArrayList<>();
                                    for (int i = 0; i < data.getResult().getAskBuyList().size(); i++) {
                                        AskBuyList.ResultBean.AskBuyListBean askBuyListBean = data.getResult().getAskBuyList().get(i);
                                        // The period date keeps only the part before "T", with
                                        // dashes turned into slashes, so "YYYY-MM-DDThh:mm:ss"
                                        // becomes "YYYY/MM/DD". A value without a "T" is kept
                                        // whole apart from the slash swap.
                                        list.add(new MinePublishData(askBuyListBean.getId(), askBuyListBean.getName(),
                                                askBuyListBean.getNavigation(), askBuyListBean.getPeriodDate().split("T")[0].replace("-", "/"), askBuyListBean.getAskDescribe(),
                                                askBuyListBean.getPhone(), askBuyListBean.getCreatDate(), askBuyListBean.getAskNum(), askBuyListBean.getMarque()));
                                    }
                                    // Hands the freshly built list to the adapter; an empty result
                                    // array gives an empty list.
                                    adapter.notifyDataChange(list);
                                    refreshOrLoadMoreStop(swipeToLoadLayout);
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // Parsing or mapping errors, such as a missing result object or a null
                            // flag, end here with only a stack trace and no toast.
                            e.printStackTrace();
                        } finally {
                            // This block runs on every path, so the loading view and the refresh
                            // indicator stop even after a failure flag, a null parse or an
                            // exception.
                            hideLoadingView();
                            refreshOrLoadMoreStop(swipeToLoadLayout);
                        }
                    }
                });
    }

    /**
     * Called through DeletePublishListener. It sends the id saved by onDelete rather than taking
     * one as an argument.
     */
    @Override
    public void delete() {
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Delete_Publish)
                .requestBody("{askbuyId:\"" + id + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        MinePublishActivity.this.showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        MinePublishActivity.this.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    // Inside these callbacks, id names the int request id parameter, which hides
                    // the saved publish id field.
                    @Override
                    public void onResponse(String response, int id) {
                        RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                        if (data != null) {
                            if (data.getFlag().equals("failure")) {
                                T.showShort(context, data.getDescribe());
                            } else {
                                // Removes the row at the saved position locally, then posts
                                // UpdatePublishEvent, which makes refreshPublish reload the list
                                // from the server.
                                adapter.deletePublish(position);
                                EventBus.getDefault().post(new UpdatePublishEvent());
                                T.showShort(context, data.getDescribe());
                            }
                        } else {
                            // A reply that cannot be parsed leaves the list untouched and only
                            // shows the failure toast.
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
    }
}
