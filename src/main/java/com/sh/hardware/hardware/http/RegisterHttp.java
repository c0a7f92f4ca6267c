/*
 * Drives account registration: getCode asks the server to send a verification code to a phone
 * number, and register sends the phone, password and that code, then reports the new user's id.
 * Both methods PUT JSON bodies to Conn.Service endpoints, show the activity's loading view in
 * onBefore and hide it in onAfter. Replies are parsed with GsonUtils into data classes whose flag
 * decides between a toast and a listener call. The nested Register class only shapes the Gson body
 * for register.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.RegisterData;
import com.sh.hardware.hardware.data.SmsData;
import com.sh.hardware.hardware.interfaces.RegisterRequestListener;
import com.sh.hardware.hardware.interfaces.RegisterResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class RegisterHttp extends BaseHttp<RegisterResultListener> implements RegisterRequestListener {

    public RegisterHttp(BaseActivity context, RegisterResultListener listener) {
        super(context, listener);
    }

    /**
     * A flag other than "failure" counts as sent: the describe text is shown and smsCode is
     * called. Parse and field errors are printed and swallowed, leaving no toast.
     */
    @Override
    public void getCode(String phone) {
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Send_Sms)
                // the phone is written as an escaped JSON string so quotes in it cannot alter the body
                .requestBody("{phone:" + new Gson().toJson(phone) + "}")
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
                            SmsData data = GsonUtils.parseJSON(response, SmsData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    T.showShort(context, data.getDescribe());
                                    listener.smsCode();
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
     * Integer.parseInt runs before the request is built. A code that is not all digits, such as
     * "12a4", or one beyond int range throws NumberFormatException to the caller, and nothing is
     * sent. A leading zero is lost, so "0123" goes out as 123.
     */
    @Override
    public void register(String phone, String pwd, String code) {
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Register)
                .requestBody(new Gson().toJson(new Register(phone, pwd, Integer.parseInt(code))))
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
                        // On success the id comes from result.hardwareUser. If result or
                        // hardwareUser is missing, the NullPointerException is caught and printed,
                        // so neither the listener nor a toast fires.
                        try {
                            RegisterData data = GsonUtils.parseJSON(response, RegisterData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    listener.registerSuccess(data.getResult().getHardwareUser().getId());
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
     * Serialized by a default Gson, so the JSON keys are the field names exactly as written:
     * phone, password and SmsCode with a capital S. Renaming a field changes the key the server
     * receives.
     */
    static class Register {
        private String phone;
        private String password;
        private int SmsCode;

        public Register(String phone, String password, int smsCode) {
            this.phone = phone;
            this.password = password;
            SmsCode = smsCode;
        }

        public int getSmsCode() {
            return SmsCode;
        }

        public void setSmsCode(int smsCode) {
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
