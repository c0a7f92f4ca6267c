/*
 * Shows the user's profile page: avatar, nickname, phone, remark and account labels, plus rows
 * that open other screens. Profile data comes from MineInfoAsy.getUserInfo, which reports back
 * through the OnRequestHttpListener callbacks. onRequestSuccess fills the views and stores the
 * status code that the join and identity-button handlers branch on. The remark is edited through
 * ChangePersonalView, whose change callback PUTs the new text and updates the label on success.
 * EventBus is registered in onStart and unregistered in onDestroy, and three events each refetch
 * the profile.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.HistoryLookActivity;
import com.sh.hardware.hardware.activity.JoinInfoActivity;
import com.sh.hardware.hardware.activity.MineAddressActivity;
import com.sh.hardware.hardware.activity.MineCollectActivity;
import com.sh.hardware.hardware.activity.MineInfoActivity;
import com.sh.hardware.hardware.activity.MinePublishActivity;
import com.sh.hardware.hardware.activity.OtherSettingActivity;
import com.sh.hardware.hardware.activity.ShopDetailsActivity;
import com.sh.hardware.hardware.activity.SignInActivity;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.conn.MineInfoAsy;
import com.sh.hardware.hardware.data.ChangeRemarkJson;
import com.sh.hardware.hardware.data.MineData;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.event.LoginEvent;
import com.sh.hardware.hardware.event.MineReloadEvent;
import com.sh.hardware.hardware.event.UpdateUserInfoEvent;
import com.sh.hardware.hardware.interfaces.OnChangePersonalListener;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.ChangePersonalView;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements OnChangePersonalListener, OnRequestHttpListener<MineData> {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.btn_identity)
    Button btnIdentity;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    private ChangePersonalView changePersonalView;

    /**
     * Status from the last profile load. It stays 0 until the first success, so until then join
     * passes Is_Shop false and the identity button does nothing.
     */
    private int status;

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids the duplicate-registration exception EventBus raises, since onStart
        // repeats each time the fragment is shown again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // The editor is created once and reused: edit() needs it before any click, and
        // onRequestSuccess preloads it with the current remark.
        changePersonalView = new ChangePersonalView(context);
        changePersonalView.setOnChangePersonalListener(this);
    }

    @Override
    protected void requestData() {
        MineInfoAsy.getUserInfo(this);
    }

    @OnClick(R.id.iv_edit)
    void edit() {
        changePersonalView.show(tvAccount);
    }

    @OnClick(R.id.rl_personal)
    void personal() {
        startActivity(MineInfoActivity.class);
    }

    @OnClick(R.id.rl_mine_address)
    void address() {
        startActivity(MineAddressActivity.class);
    }

    @OnClick(R.id.rl_mine_collect)
    void collect() {
        startActivity(MineCollectActivity.class);
    }

    @OnClick(R.id.rl_shop_join)
    void join() {
        // Status 3 only shows a toast and opens nothing. Any other value opens JoinInfoActivity
        // with Is_Shop true only for status 2; for example, status 1 passes false.
        if (status == 3) {
            T.showShort(context, "店铺审核中");
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("Is_Shop", status == 2);
            startActivity(JoinInfoActivity.class, bundle);
        }
    }

    @OnClick(R.id.btn_identity)
    void mineShop() {
        // Only status 2 reacts, and the shop id comes from SPUtils rather than from the profile
        // response.
        if (status == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("Shop_Id", SPUtils.getShopId());
            startActivity(ShopDetailsActivity.class, bundle);
        }
    }

    @OnClick(R.id.rl_mine_publish)
    void publish() {
        startActivity(MinePublishActivity.class);
    }

    @OnClick(R.id.iv_sign)
    void sign() {
        startActivity(SignInActivity.class);
    }

    @OnClick(R.id.rl_history)
    void history() {
        startActivity(HistoryLookActivity.class);
    }

    @OnClick(R.id.iv_setting)
    void setting() {
        startActivity(OtherSettingActivity.class);
    }

    @Override
    public void change(final String msg) {
        // The new text and the stored uid are wrapped in ChangeRemarkJson and sent as a
        // Gson-serialised PUT body.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Change_Sign)
                .requestBody(new Gson().toJson(new ChangeRemarkJson(SPUtils.getUid(), msg)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                        if (data != null) {
                            // Only an exact "success" flag counts. The label is then set from msg
                            // locally without reloading the profile; any other flag, or a body
                            // that fails to parse, gets the same retry toast.
                            if (data.getFlag().equals("success")) {
                                T.showShort(context, data.getDescribe());
                                tvRemark.setText(msg);
                            } else {
                                T.showShort(context, "修改签名失败，请稍后重试");
                            }
                        } else {
                            T.showShort(context, "修改签名失败，请稍后重试");
                        }
                    }
                });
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
        // The status kept here drives join() and mineShop() until the next profile load replaces
        // it.
        status = data.getStatus();
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.camera);
        // Conn.Img is prefixed to the returned image path. A failed load shows the camera mipmap,
        // and the loaded bitmap is cropped to a circle.
        Glide.with(context)
                .load(Conn.Img + data.getImg())
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(ivHead);
        // Preloading the editor keeps its text in step with the remark just loaded rather than
        // whatever was typed last.
        changePersonalView.setData(data.getRemark());
        // The image path is also saved to SPUtils, so it persists beyond this fragment.
        SPUtils.saveHead(data.getImg());
        tvNickname.setText(data.getNickname());
        tvRemark.setText(data.getRemark());
        tvPhone.setText(data.getPhone());
        btnIdentity.setText(data.getAccount());
        tvAccount.setText(data.getIdentity());
    }

    @Override
    public void onRequestFail(String msg) {
    }

    /**
     * Each of the three subscribers refetches the whole profile through the same path as
     * requestData, so onRequestSuccess rewrites every field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUser(UpdateUserInfoEvent data) {
        MineInfoAsy.getUserInfo(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(LoginEvent data) {
        MineInfoAsy.getUserInfo(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(MineReloadEvent data) {
        MineInfoAsy.getUserInfo(this);
    }

}
