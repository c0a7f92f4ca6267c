/*
 * Sends the sign request for the user given by SPUtils.getUid(), posted as the form field userId.
 * The reply is parsed as RuleData, and only its flag and describe text are used. A flag of
 * "failure" reports describe as an error, and any other flag reports describe as the success
 * value. Transport errors and replies that parse to null both give the listener one fixed message,
 * and onRequestStart and onRequestEnd bracket each attempt.
 */
package com.sh.hardware.hardware.conn;

import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 签到
 */

public class SignAsy {

    /**
     * Takes no arguments of its own. The user id is read when sign is called, so it reflects
     * whatever SPUtils holds at that moment.
     */
    public static void sign(final OnRequestHttpListener<String> listener) {

        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.Sign)
                .addParams("userId", SPUtils.getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        listener.onRequestStart();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onRequestEnd();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onRequestFail("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // RuleData serves as the reply shape because only flag and describe are
                        // read; any result content in the reply is ignored.
                        RuleData ruleData = GsonUtils.parseJSON(response, RuleData.class);
                        if (ruleData != null) {
                            if (ruleData.getFlag().equals("failure")) {
                                listener.onRequestFail(ruleData.getDescribe());
                            } else {
                                // Success passes the server's describe text with the code
                                // Request_Sign, not a result object.
                                listener.onRequestSuccess(Constants.Request_Sign, ruleData.getDescribe());
                            }
                        } else {
                            listener.onRequestFail("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    }
                });
    }
}
