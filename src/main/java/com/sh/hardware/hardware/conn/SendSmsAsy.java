/*
 * Asks the server to send an SMS to the given phone number, posting the number as the form field
 * phone. The callback forwards the request lifecycle to the listener. When the reply parses and
 * its flag is not "failure", it passes on the result string with the code Constants.Request_SMS,
 * which lets one shared listener tell this success apart from others.
 */
package com.sh.hardware.hardware.conn;

import com.sh.hardware.hardware.data.SmsData;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.Constants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 请求发送短信
 */

public class SendSmsAsy {

    /**
     * The phone number is sent as given, with no format check, so any validation must happen
     * before this call.
     */
    public static void sendSms(String phone, final OnRequestHttpListener<String> listener) {

        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.Send_Sms)
                .addParams("phone", phone)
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
                        // A null parse and a transport error end in the same fixed message, while
                        // a server rejection shows the server's own describe text.
                        SmsData smsData = GsonUtils.parseJSON(response, SmsData.class);
                        if (smsData != null) {
                            if (smsData.getFlag().equals("failure")) {
                                listener.onRequestFail(smsData.getDescribe());
                            } else {
                                listener.onRequestSuccess(Constants.Request_SMS, smsData.getResult());
                            }
                        } else {
                            listener.onRequestFail("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    }
                });
    }
}
