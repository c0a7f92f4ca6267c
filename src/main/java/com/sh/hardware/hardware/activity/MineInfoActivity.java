/*
 * Displays a profile loaded by MineInfoAsy. The request reports back through the
 * OnRequestHttpListener callbacks: start and end toggle the loading view, a failure shows a toast,
 * and onRequestSuccess fills the avatar, the text fields and the attention tags. The same fetch
 * runs from requestData and again whenever an UpdateUserInfoEvent arrives on the main thread, so
 * data changed on another screen appears without reopening this one. The status field is the only
 * state kept from a load for a later click, and it decides whether the look button does anything.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.conn.MineInfoAsy;
import com.sh.hardware.hardware.data.MineData;
import com.sh.hardware.hardware.event.UpdateUserInfoEvent;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineInfoActivity extends BaseToolbarActivity implements OnRequestHttpListener<MineData> {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tfl_attention)
    TagFlowLayout tflAttention;

    /**
     * Holds the status from the most recent successful load. It stays 0 until a load succeeds, so
     * identity() does nothing before data arrives.
     */
    private int status;

    @OnClick(R.id.tv_edit)
    void edit() {
        startActivity(RegisterInfoActivity.class);
    }

    /**
     * Ignores the event's contents and re-runs the same fetch as requestData, so the loading view
     * shows again and every field is refilled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUser(UpdateUserInfoEvent data) {
        MineInfoAsy.getUserInfo(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, and this guard stops a
        // second register call. The matching unregister happens only in onDestroy, so events still
        // arrive and trigger reloads while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.tv_look)
    void identity() {
        // Only a status of exactly 2 opens LookJoinInfoActivity. Any other value, including the
        // initial 0, makes the click do nothing.
        if (status == 2) {
            startActivity(LookJoinInfoActivity.class);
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
        return R.layout.activity_mine_info;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("个人资料");
        setToolBarRight("");
    }

    @Override
    protected void requestData() {
        MineInfoAsy.getUserInfo(this);
    }

    @Override
    public void onRequestStart() {
        showLoadingView();
    }

    @Override
    public void onRequestEnd() {
        hideLoadingView();
    }

    @Override
    public void onRequestSuccess(int type, MineData data) {
        status = data.getStatus();
        // If the avatar fails to load, the camera mipmap is shown in its place.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.camera);
        // getImg() is appended to the Conn.Img prefix to form the load address, and the result is
        // cropped to a circle before it goes into ivHead.
        Glide.with(context)
                .load(Conn.Img + data.getImg())
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(ivHead);
        tvName.setText(data.getNickname());
        tvSex.setText(data.getSex());
        tvBirthday.setText(data.getBirthday());
        tvIdentity.setText(data.getAccount());

        // Each comma-separated attention value becomes one tag, so "a,b,c" gives three tags. A
        // trailing comma, as in "a,", gives only ["a"] because String.split drops trailing empty
        // strings.
        if (data.getAttention().contains(",")) {
            String[] split = data.getAttention().split(",");
            List<String> list = Arrays.asList(split);
            tflAttention.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String str) {
                    View rowView = LayoutInflater.from(context).inflate(R.layout.item_attention_business, parent, false);
                    // Applies the screen-adaptation scaling to each freshly inflated tag row
                    // before its text is set.
                    ScreenAdapterTools.getInstance().loadView((ViewGroup) rowView);
                    TextView tv_name = rowView.findViewById(R.id.tv_name);
                    tv_name.setText(str);
                    return rowView;
                }
            });
        } else {
            // A single value without a comma becomes one tag. An empty string sets no adapter, so
            // any tags from an earlier load stay on screen.
            if (!data.getAttention().equals("")) {
                List<String> list = new ArrayList<>();
                list.add(data.getAttention());
                tflAttention.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String str) {
                        View rowView = LayoutInflater.from(context).inflate(R.layout.item_attention_business, parent, false);
                        ScreenAdapterTools.getInstance().loadView((ViewGroup) rowView);
                        TextView tv_name = rowView.findViewById(R.id.tv_name);
                        tv_name.setText(str);
                        return rowView;
                    }
                });
            }
        }
    }

    @Override
    public void onRequestFail(String msg) {
        // Shows the failure message passed back by MineInfoAsy as a short toast.
        T.showShort(context, msg);
    }
}
