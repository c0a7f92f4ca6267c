/*
 * Logs a user in with phone and password. The pair is serialized to JSON and posted as one form
 * field, and the reply is parsed as LoginData. On success the listener gets the user id, and on
 * failure it gets a message.
 */
package com.sh.hardware.hardware.conn;

import com.google.gson.Gson;
import com.sh.hardware.hardware.data.LoginData;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class LoginAsy {
    public static void login(String phone,String psw,OnRequestHttpListener<String> listener){
        // Unlike the PUT calls, this is a form POST whose only field, parameter, holds JSON such
        // as {"phone":"p","password":"x"}.
        OkHttpUtils.post()
                .url(Conn.Service+Conn.Login)
                .addParams("parameter",new Gson().toJson(new Login(phone,psw)))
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
                        listener.onRequestFail("数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoginData data = GsonUtils.parseJSON(response, LoginData.class);
                        if(data!=null){
                            // A "failure" flag forwards the server's describe text unchanged.
                            if(data.getFlag().equals("failure")){
                                listener.onRequestFail(data.getDescribe());
                            }
                            else{
                                // Success yields only the user id string from result.hardwareUser,
                                // with code -1; the rest of LoginData is not passed on.
                                listener.onRequestSuccess(-1,data.getResult().getHardwareUser().getId());
                            }
                        }
                        else{
                            // An unparseable reply gets the same message as a network error.
                            listener.onRequestFail("数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Gson names the JSON keys after these private fields, so renaming phone or password changes
     * what is sent.
     */
    static class Login {
        private String phone;
        private String password;

        public Login(String phone, String password) {
            this.phone = phone;
            this.password = password;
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
