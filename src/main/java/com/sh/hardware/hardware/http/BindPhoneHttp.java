/*
 * Sends the SMS code request and the WeChat or QQ phone-binding request as PUT calls with JSON
 * bodies, and turns the replies into listener callbacks. Each request shows the activity's loading
 * view in onBefore and hides it in onAfter, and onResponse hides it again in a finally block. The
 * bind body carries the phone, the openId and the SMS code, and goes through one shared bind
 * method that only the endpoint path varies. Server replies carry a flag string, and the literal
 * "failure" marks a refused request whose describe text is shown to the user.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.data.SmsData;
import com.sh.hardware.hardware.interfaces.BindPhoneRequestListener;
import com.sh.hardware.hardware.interfaces.BindPhoneResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Links a WeChat or QQ openId to a phone number checked by SMS code. The reply says whether the
 * phone already had an account (alreadyBind) or a new one was made that still needs a password
 * (noBind).
 */
public class BindPhoneHttp extends BaseHttp<BindPhoneResultListener> implements BindPhoneRequestListener {

    /**
     * The activity and listener passed here are the context and listener that every callback below
     * uses.
     */
    public BindPhoneHttp(BaseActivity context, BindPhoneResultListener listener) {
        super(context, listener);
    }

    @Override
    public void getCode(String phone) {
        // Gson writes the Phone object by field name, giving a body of the form {"phone": the
        // number}.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Send_Sms)
                .requestBody(new Gson().toJson(new Phone(phone)))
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
                        // A network or HTTP failure shows the generic load-failure toast and calls
                        // no listener method, so the screen stays as it was.
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            SmsData data = GsonUtils.parseJSON(response, SmsData.class);
                            if (data != null) {
                                // describe is shown for success and failure alike, so the server's
                                // own message tells the user whether the code was sent.
                                T.showShort(context, data.getDescribe());
                                // A null flag throws here; the catch prints the stack trace, and
                                // the user sees only the describe toast above.
                                if (!data.getFlag().equals("failure")) {
                                    listener.getCodeSuccess();
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Hides the loading view even when parsing throws.
                            context.hideLoadingView();
                        }
                    }
                });
    }

    /**
     * BindPhoneActivity passes the phone first and the openId second, as the interface names
     * them.
     */
    @Override
    public void wxBindPhone(String phone, String openId, int code) {
        bind(Conn.Bind_Phone, phone, openId, code);
    }

    /**
     * Same argument order as wxBindPhone.
     */
    @Override
    public void qqBindPhone(String phone, String openId, int code) {
        bind(Conn.Qq_Bind_Phone, phone, openId, code);
    }

    /**
     * path picks the WeChat or QQ endpoint; the body and the reply handling are the same for both.
     */
    private void bind(String path, String phone, String openId, int code) {
        OkHttpUtils.put()
                .url(Conn.Service + path)
                .requestBody(new Gson().toJson(new BindPhone(phone, openId, code)))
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
                        try {
                            BindPhoneData data = GsonUtils.parseJSON(response, BindPhoneData.class);
                            if (data != null) {
                                // Only a reply not flagged "failure" reaches result; a null flag,
                                // result or hardwareUser throws into the catch, so no callback
                                // runs.
                                if (data.flag.equals("failure")) {
                                    T.showShort(context, data.describe);
                                } else if (data.result.isNewUser) {
                                    listener.noBind(data.result.hardwareUser.id);
                                } else {
                                    listener.alreadyBind(data.result.hardwareUser.id);
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            context.hideLoadingView();
                        }
                    }
                });
    }

    /**
     * Request body for sendSMS: {"phone": ...}.
     */
    static class Phone {
        private String phone;

        public Phone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Request body for both bind requests. The capital S is the wire key "SmsCode", as in
     * register.
     */
    static class BindPhone {
        private String phone;
        private String openId;
        /**
         * Sent as a JSON number, since the code is taken as an int.
         */
        private int SmsCode;

        public BindPhone(String phone, String openId, int smsCode) {
            this.phone = phone;
            this.openId = openId;
            SmsCode = smsCode;
        }
    }

    /**
     * Reply of both bind requests: {flag, describe, result:{hardwareUser:{id}, isNewUser}}.
     * isNewUser is true when the phone had no account before, so a password must still be set.
     */
    static class BindPhoneData {
        /**
         * Gson fills these private fields by reflection, and the enclosing class reads them
         * directly because nested classes share private access within it.
         */
        private String flag;
        private String describe;
        private Result result;

        static class Result {
            private HardwareUser hardwareUser;
            private boolean isNewUser;
        }

        static class HardwareUser {
            private String id;
        }
    }
}
