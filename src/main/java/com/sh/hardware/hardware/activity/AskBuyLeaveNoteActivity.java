/*
 * Shows the message thread for one AskToBuyData passed as "Publish_Data": a non-clickable header
 * item followed by messages in a RecyclerView. If the data says isShop, messages load at once for
 * the stored shop id. Otherwise the replying shops are fetched first, the first becomes current,
 * and the title drop-down switches between them. AskBuyLeaveNoteHttp runs the requests and answers
 * through the AskByNoteResultListener methods. shopId is the shared state that decides which
 * thread loads and where sends go, and pull-to-refresh reruns requestData.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.LeaveNoteAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.AskToBuyData;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.ChooseShopData;
import com.sh.hardware.hardware.data.LeaveSendData;
import com.sh.hardware.hardware.data.LeaveTopData;
import com.sh.hardware.hardware.http.AskBuyLeaveNoteHttp;
import com.sh.hardware.hardware.interfaces.AskByNoteResultListener;
import com.sh.hardware.hardware.interfaces.OnShopSelectListener;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.ChooseShopPopView;
import com.sh.hardware.hardware.view.InputMethodLayout;

import java.util.ArrayList;
import java.util.List;

public class AskBuyLeaveNoteActivity extends BaseToolbarActivity implements InputMethodLayout.onKeyboardsChangeListener,
        OnShopSelectListener, AskByNoteResultListener, OnRefreshListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_bg)
    View bg;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_send)
    EditText etSend;
    @BindView(R.id.swipe_target)
    RecyclerView rvLeave;
    @BindView(R.id.rl_bottom)
    InputMethodLayout layout;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    private LeaveNoteAdapter adapter;
    private ChooseShopPopView shopPopView;
    private AskBuyLeaveNoteHttp http;

    private boolean isShop;
    /**
     * An empty string means no shop has been chosen yet; send() and title() both test for it.
     */
    private String shopId = "";
    private String askbuyId;
    private LinearLayoutManager layoutManager;

    @Override
    public int layoutID() {
        return R.layout.activity_ask_buy_leave_note;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.ask_buy_leave));
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is active; older messages are never paged in.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        layout.setOnkeyboarddStateListener(this);
        layoutManager = new LinearLayoutManager(context);
        rvLeave.setLayoutManager(layoutManager);
        adapter = new LeaveNoteAdapter();
        rvLeave.setAdapter(adapter);
        shopPopView = new ChooseShopPopView(context, this);
        // Undoes what title() does on open: hides the dim background and rotates the arrow back
        // from 90 to 0 degrees.
        shopPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bg.setVisibility(View.GONE);
                ivThree.animate().rotation(0).setDuration(200).start();
            }
        });
        http = new AskBuyLeaveNoteHttp(this, this);
    }

    @Override
    protected void requestData() {
        // The bundle must carry "Publish_Data". The header list is rebuilt from it on every call,
        // including each refresh.
        AskToBuyData toBuyData = (AskToBuyData) getBundle().getSerializable("Publish_Data");
        List<BaseData> list = new ArrayList<>();
        LeaveTopData data = new LeaveTopData(toBuyData.getGoods_gps(), toBuyData.getGoods_name(),
                toBuyData.getGoods_model(), toBuyData.getPhone(), toBuyData.getNumber(),
                toBuyData.getDate(), toBuyData.getDes());
        data.setCanClick(false);
        list.add(data);
        adapter.notifyDataChange(list);
        askbuyId = toBuyData.getId();
        isShop = toBuyData.isShop();
        if (toBuyData.isShop()) {
            // A shop viewer always uses its own stored id, so no shop list is fetched.
            shopId = SPUtils.getShopId();
            http.getAskMessage(isShop, askbuyId, shopId);
        } else {
            http.getAskAllShop(askbuyId);
        }
    }

    @OnClick(R.id.tv_send)
    void send() {
        // Sending is allowed for a shop viewer, or for a non-shop viewer once shopId is set. Text
        // that is empty after trimming shows a prompt instead of sending.
        if (isShop || !shopId.equals("")) {
            String content = etSend.getText().toString();
            if (content.trim().length() == 0) {
                T.showShort(context, "请输入内容");
            } else {
                http.sendMessage(content, askbuyId, shopId, isShop);
            }
        } else {
            T.showShort(context, "还没有商家回复");
        }

    }

    @Override
    public void onKeyBoardStateChange(int state) {
        // On KEYBOARD_STATE_SHOW from InputMethodLayout, scrolls to the newest message.
        if (state == InputMethodLayout.KEYBOARD_STATE_SHOW) {
            // Passes getItemCount() - 1, the index of the last item; the header is always present,
            // so this is never negative.
            layoutManager.smoothScrollToPosition(rvLeave, null, adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onShopSelect(ChooseShopData data) {
        shopPopView.dismiss();
        tvToolbarTitle.setText(data.getName());
        shopId = data.getShopId();
        http.getAskMessage(isShop, askbuyId, shopId);
    }

    @OnClick(R.id.rl_title)
    void title() {
        // The shop drop-down opens only for a non-shop viewer who already has at least one shop.
        if (!isShop && !shopId.equals("")) {
            ivThree.animate().rotation(90).setDuration(200).start();
            shopPopView.showAsDropDown(vLine);
            bg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void askAllShop(List<ChooseShopData> list) {
        // On the first load the popup is empty, so the first shop becomes current and its messages
        // load. On later loads, such as a refresh, only the popup list is replaced and the current
        // shopId is kept. An empty list in either case just stops the refresh spinner.
        if (shopPopView.isEmpty()) {
            if (list.size() > 0) {
                ChooseShopData data = list.get(0);
                setToolBarTitle(data.getName());
                shopPopView.setData(data.getName(), list);
                shopId = data.getShopId();
                http.getAskMessage(isShop, askbuyId, shopId);
            } else {
                refreshOrLoadMoreStop(swipeToLoadLayout);
            }
        } else {
            if (list.size() > 0) {
                shopPopView.setData(list);
                http.getAskMessage(isShop, askbuyId, shopId);
            } else {
                refreshOrLoadMoreStop(swipeToLoadLayout);
            }
        }
    }

    @Override
    public void askMessage(List<BaseData> list) {
        // Every message load ends the refresh spinner, whether it came from the first load or a
        // pull.
        adapter.addMessage(list);
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }

    @Override
    public void addMessageSuccess(String message) {
        List<BaseData> list = new ArrayList<>();
        // Shows the sent text at once with the stored avatar, clears the input and scrolls to the
        // newest item.
        list.add(new LeaveSendData(SPUtils.getHead(), message));
        adapter.notifyDataChange(list, true);
        etSend.setText("");
        layoutManager.smoothScrollToPosition(rvLeave, null, adapter.getItemCount() - 1);
    }

    @Override
    public void error() {
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }

    @Override
    public void onRefresh() {
        // Refresh reruns the whole setup: header, then either the shop list or the current thread.
        requestData();
    }

}
