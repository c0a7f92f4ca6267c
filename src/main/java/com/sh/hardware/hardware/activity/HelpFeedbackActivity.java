/*
 * Feedback form that checks the content, the contact name and the phone in that order, stops at
 * the first failure with a toast, and only then PUTs a FeekBack object as JSON (user id, name,
 * phone, content) to the feedback endpoint. On success the server's message is shown and the
 * screen closes. A failure flag, a null parse, an exception or a network error all give the same
 * generic toast. Nothing is loaded when the screen opens, so requestData is empty.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.FeedBackData;
import com.sh.hardware.hardware.data.FeekBack;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.RegularUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class HelpFeedbackActivity extends BaseToolbarActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    public int layoutID() {
        return R.layout.activity_help_feedback;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.help_feedback));
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.tv_commit)
    void commit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.showShort(context, "请输入意见反馈");
        } else {
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)){
                T.showShort(context, "请输入联系人");
            }else {
                String phone = etPhone.getText().toString().trim();
                // Only RegularUtils.isMobileNO decides whether the phone is valid; an empty phone
                // is rejected through this same check.
                if (!RegularUtils.isMobileNO(phone)){
                    T.showShort(context, "请输入正确的手机号");
                }else {
                    //意见反馈
                    OkHttpUtils.put().url(Conn.Service + Conn.FeedBack)
                            .requestBody(new Gson().toJson(new FeekBack(SPUtils.getUid(), name, phone, content)))
                            .build().execute(new StringCallback() {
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
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            FeedBackData data;
                            try {
                                data = GsonUtils.parseJSON(response, FeedBackData.class);
                                if (null != data) {
                                    // Unlike success, a "failure" flag shows the generic text, not
                                    // the server's describe message.
                                    if (data.getFlag().equals("failure")) {
                                        T.showShort(context, "数据加载失败，请稍后再试");
                                    } else {
                                        T.showShort(context, data.getDescribe());
                                        // The screen closes only on success, so after any error
                                        // the typed input stays for a retry.
                                        finish();
                                    }
                                } else {
                                    T.showShort(context, "数据加载失败，请稍后再试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                T.showShort(context, "数据加载失败，请稍后再试");
                            } finally {
                                // Hides the loading view even when parsing throws; onAfter also
                                // hides it once the request finishes.
                                hideLoadingView();
                            }
                        }
                    });
                }
            }
        }
    }

}
