/*
 * Runs a form that either creates a new purchase request or edits one handed over by another
 * screen. The mode comes from comparing the "TITLE" bundle string with one fixed title.
 * processingLogic fills the form in edit mode and hides ivChoose, and that visibility later
 * decides whether the date can be changed. requestData loads the business-type list into one popup
 * and a fixed list of day counts into another, and the EventBus subscribers write the chosen
 * entries into tvType and tvDate. save validates the fields and sends a PUT to the publish or
 * update endpoint; a non-failure reply posts UpdatePublishEvent and closes the screen.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.AttentionBusinessData;
import com.sh.hardware.hardware.data.BusinessTypeData;
import com.sh.hardware.hardware.data.ChooseDateData;
import com.sh.hardware.hardware.data.MinePublishData;
import com.sh.hardware.hardware.data.Publish;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.data.UpdatePublish;
import com.sh.hardware.hardware.event.UpdatePublishEvent;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.RegularUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.ChooseDatePopView;
import com.sh.hardware.hardware.view.ChooseGpsPopView;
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

public class PublishActivity extends BaseToolbarActivity {

    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_model)
    EditText etModel;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.fl_type)
    FrameLayout flType;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Receives the AttentionBusinessData list built by initBusinessType, together with the current
     * type text.
     */
    private ChooseGpsPopView chooseGpsPopView;
    private ChooseDatePopView chooseDatePopView;
    /**
     * True only after a business-type reply that parsed and was not flagged "failure". An error or
     * a failure reply resets it to false, so the next tap on fl_type fetches the list again
     * instead of showing an empty popup. If parsing throws, the value is left as it was.
     */
    private boolean isBusinessInit = false;

    /**
     * Set only in edit mode, from the passed MinePublishData; it stays null in publish mode, and
     * only changePublish sends it.
     */
    private String id;

    @OnClick(R.id.fl_type)
    void gps() {
        // If the list is not loaded yet, this tap only starts a new request; the user must tap
        // again after it arrives to see the popup.
        if (isBusinessInit) {
            hideEdit(tvDate);
            chooseGpsPopView.show(tvDate);
        } else {
            initBusinessType();
        }
    }

    @Override
    public int layoutID() {
        return R.layout.activity_publish;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // The "TITLE" extra must be present, because equals is called on it just below and again
        // in save().
        String title = getBundle().getString("TITLE");
        setToolBarTitle(title);
        // Picks the right-hand toolbar label with the same title comparison that save() uses to
        // choose between publish() and changePublish().
        setToolBarRight(title.equals("\u53d1\u5e03\u6c42\u8d2d") ? "\u53d1\u5e03" : "\u4fdd\u5b58");
        chooseGpsPopView = new ChooseGpsPopView(context);
        chooseDatePopView = new ChooseDatePopView(context);
        // 获取我的发布传递过来的数据
        if (!title.equals("\u53d1\u5e03\u6c42\u8d2d")) {
            // Edit mode expects a MinePublishData stored under "Publish_Data"; every form field,
            // including the date text, is copied from it.
            MinePublishData data = (MinePublishData) getBundle().getSerializable("Publish_Data");
            id = data.getId();
            tvType.setText(data.getType());
            etDes.setText(data.getDes());
            etName.setText(data.getName());
            etModel.setText(data.getModel());
            etNumber.setText(data.getNum());
            etPhone.setText(data.getPhone());
            tvDate.setText(data.getTime());
            // Hiding ivChoose also works as the mode flag: date() opens the date popup only while
            // ivChoose is visible, so an edited request keeps its date.
            ivChoose.setVisibility(View.GONE);
        } else {
            ivChoose.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeGps(AttentionBusinessData data) {
        tvType.setText(data.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDate(ChooseDateData data) {
        tvDate.setText(data.getName());
    }

    @Override
    protected void requestData() {
        // 选择行业
        initBusinessType();
        // 日期
        List<ChooseDateData> dateData = new ArrayList<>();
        // All fifteen entries carry id 1, so only the text identifies the choice. For example "15"
        // plus the suffix character becomes "15" and then 15 in publish().
        dateData.add(new ChooseDateData(1, "1\u5929"));
        dateData.add(new ChooseDateData(1, "2\u5929"));
        dateData.add(new ChooseDateData(1, "3\u5929"));
        dateData.add(new ChooseDateData(1, "4\u5929"));
        dateData.add(new ChooseDateData(1, "5\u5929"));
        dateData.add(new ChooseDateData(1, "6\u5929"));
        dateData.add(new ChooseDateData(1, "7\u5929"));
        dateData.add(new ChooseDateData(1, "8\u5929"));
        dateData.add(new ChooseDateData(1, "9\u5929"));
        dateData.add(new ChooseDateData(1, "10\u5929"));
        dateData.add(new ChooseDateData(1, "11\u5929"));
        dateData.add(new ChooseDateData(1, "12\u5929"));
        dateData.add(new ChooseDateData(1, "13\u5929"));
        dateData.add(new ChooseDateData(1, "14\u5929"));
        dateData.add(new ChooseDateData(1, "15\u5929"));
        chooseDatePopView.setData(dateData);
    }

    @OnClick(R.id.fl_date)
    void date() {
        // 只有发布求购的时候才能修改时间
        if (ivChoose.getVisibility() == View.VISIBLE) {
            chooseDatePopView.show(tvDate);
        }
    }

    /**
     * Checks run in order and stop at the first failure, with one toast each. Type and model are
     * not checked.
     */
    @OnClick({R.id.btn_save, R.id.fl_toolbar_right})
    void save() {
        // Each check trims the text first, so a field holding only spaces counts as empty.
        if (etName.getText().toString().trim().equals("")) {
            T.showShort(context, "\u8bf7\u8f93\u5165\u5546\u54c1\u540d\u79f0");
        } else if (etNumber.getText().toString().trim().equals("")) {
            T.showShort(context, "\u8bf7\u8f93\u5165\u6c42\u8d2d\u6570\u91cf");
        } else if (!RegularUtils.isMobileNO(etPhone.getText().toString().trim())) {
            T.showShort(context, "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
        } else if (etDes.getText().toString().trim().equals("")) {
            T.showShort(context, "\u8bf7\u8f93\u5165\u5546\u54c1\u63cf\u8ff0");
        } else if (tvDate.getText().toString().trim().equals("")) {
            T.showShort(context, "请选择求购天数");
        } else {
            // Reads the title from the bundle again rather than from the toolbar, so the mode
            // stays the one chosen in processingLogic.
            if (getBundle().getString("TITLE").equals("\u53d1\u5e03\u6c42\u8d2d")) {
                publish();
            } else {
                changePublish();
            }
        }
    }

    // 发布
    private void publish() {
        // The day count is computed before the request is built: the last character of tvDate is
        // dropped and the rest goes through Integer.parseInt. Text that does not end in a number
        // followed by one extra character throws NumberFormatException here, and no request is
        // sent.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Publish_Ask)
                .requestBody(new Gson().toJson(new Publish(tvType.getText().toString(), etModel.getText().toString(),
                        etNumber.getText().toString(), etPhone.getText().toString(),
                        Integer.parseInt(tvDate.getText().toString().substring(0, tvDate.getText().toString().length() - 1)),
                        etDes.getText().toString(), SPUtils.getUid(), etName.getText().toString())))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The loading view is shown here and hidden in onAfter; onResponse also
                        // hides it in its finally block.
                        showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows a toast and keeps the form open, so the user can
                        // retry with the same input.
                        T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A null parse result gets the generic toast. A reply without a flag
                            // throws on equals, and the catch only prints the stack trace.
                            RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    T.showShort(context, data.getDescribe());
                                    // Posted only on success, so that screens listening for
                                    // UpdatePublishEvent reload their lists. The screen closes
                                    // only then, so a refused request keeps the form.
                                    EventBus.getDefault().post(new UpdatePublishEvent());
                                    finish();
                                }
                            } else {
                                T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            hideLoadingView();
                        }
                    }
                });
    }

    // 修改发布
    private void changePublish() {
        // The date is not sent on update: the slot after the phone gets an empty string, and no
        // uid is passed. This matches date(), which blocks changing the date in edit mode.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Update_Publish)
                .requestBody(new Gson().toJson(new UpdatePublish(id, tvType.getText().toString(), etModel.getText().toString(),
                        etNumber.getText().toString(), etPhone.getText().toString(), "",
                        etDes.getText().toString(), etName.getText().toString())))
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
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Here parsing runs without a try block, unlike in publish(), so any
                        // exception from the parse or the flag check leaves this callback.
                        RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                        if (data != null) {
                            if (data.getFlag().equals("failure")) {
                                T.showShort(context, data.getDescribe());
                            } else {
                                T.showShort(context, data.getDescribe());
                                EventBus.getDefault().post(new UpdatePublishEvent());
                                finish();
                            }
                        } else {
                            T.showShort(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    }
                });
    }

    // 选择行业
    private void initBusinessType() {
        // A POST with no parameters. The reply's first-level classifications become the popup
        // entries.
        OkHttpUtils.post()
                .url(Conn.Service + Conn.Business_Type)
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
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Resetting the flag makes the next tap on fl_type request the list again.
                        isBusinessInit = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BusinessTypeData data = GsonUtils.parseJSON(response, BusinessTypeData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                    isBusinessInit = false;
                                } else {
                                    List<AttentionBusinessData> list = new ArrayList<>();
                                    // Each classification becomes an AttentionBusinessData. The
                                    // one whose name equals the current tvType text is marked as
                                    // chosen, so in edit mode the stored type appears preselected.
                                    for (int i = 0; i < data.getResult().getFirstClassfy().size(); i++) {
                                        BusinessTypeData.ResultBean.FirstClassfyBean classfyBean = data.getResult().getFirstClassfy().get(i);
                                        AttentionBusinessData attentionBusinessData = new AttentionBusinessData(classfyBean.getId(),
                                                classfyBean.getClassfyName());
                                        if (classfyBean.getClassfyName().equals(tvType.getText().toString())) {
                                            attentionBusinessData.setChoose(true);
                                        }
                                        list.add(attentionBusinessData);
                                    }
                                    // Setting the flag only after setData means gps() never shows
                                    // a popup without data.
                                    chooseGpsPopView.setData(list, tvType.getText().toString());
                                    isBusinessInit = true;
                                }
                            } else {
                                isBusinessInit = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            hideLoadingView();
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the check prevents a second
        // registration. Unregistering happens only in onDestroy, so choices posted while the
        // screen is stopped still reach it.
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
}
