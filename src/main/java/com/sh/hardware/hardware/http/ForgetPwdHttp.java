/*
 * Drives the forgot-password flow against the server. getCode asks for an SMS verification code
 * for a phone number, and change submits the phone, the new password and the received code. Both
 * send PUT requests with a JSON body through OkHttpUtils and show the loading view from the start
 * of the request until the reply is handled. A reply whose flag is "failure" only shows its
 * describe text. Any other flag counts as success and is reported to the listener through smsCode
 * or changeSuccess. The context and listener used throughout come from the BaseHttp superclass.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.RegisterData;
import com.sh.hardware.hardware.data.SmsData;
import com.sh.hardware.hardware.interfaces.ForgetPwdRequestListener;
import com.sh.hardware.hardware.interfaces.ForgetPwdResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Request;

public class ForgetPwdHttp extends BaseHttp<ForgetPwdResultListener> implements ForgetPwdRequestListener {
    public ForgetPwdHttp(BaseActivity context, ForgetPwdResultListener listener) {
        super(context, listener);
    }

    @Override
    public void getCode(String phone) {
        // The body is built by hand. JSONObject.quote wraps the phone in double quotes and escapes
        // it, so a phone of 123 gives {phone:"123"}, with the key left unquoted.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Send_Sms)
                .requestBody("{phone:" + JSONObject.quote(phone) + "}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        context.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any exception while reading the reply is printed and swallowed, so the
                        // listener is simply not called.
                        try {
                            SmsData data = GsonUtils.parseJSON(response, SmsData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    // Success also shows the server's describe text before
                                    // notifying the listener, unlike change, which calls
                                    // changeSuccess without a message.
                                    T.showShort(context, data.getDescribe());
                                    listener.smsCode();
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // This hides the view again alongside onAfter, so it is hidden even
                            // when parsing throws.
                            context.hideLoadingView();
                        }
                    }
                });
    }

    @Override
    public void change(String phone, String pwd, String code) {
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Forget_Pwd)
                .requestBody(new Gson().toJson(new ForgetPwd(phone, pwd, code)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        context.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RegisterData data = GsonUtils.parseJSON(response, RegisterData.class);
                        if (data != null) {
                            // Only a flag other than "failure" reaches changeSuccess. A "failure"
                            // flag and a null parse result both end with just a toast.
                            if (data.getFlag().equals("failure")) {
                                T.showShort(context, data.getDescribe());
                            } else {
                                listener.changeSuccess();
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Request body for change. It holds the three values for Gson, and the capitalisation of the
     * SmsCode field becomes the JSON key the server receives.
     */
    static class ForgetPwd {
        private String phone;
        private String password;
        private String SmsCode;

        public ForgetPwd(String phone, String password, String smsCode) {
            this.phone = phone;
            this.password = password;
            SmsCode = smsCode;
        }

        public String getSmsCode() {
            return SmsCode;
        }

        public void setSmsCode(String smsCode) {
            SmsCode = smsCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
