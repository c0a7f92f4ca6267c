/*
 * Registers an account by serialising the phone and password into a JSON string with Gson and
 * posting it as the single form field parameter. The nested Register class only gives that JSON
 * its shape, so its field names become the keys phone and password. The callback maps the request
 * lifecycle onto the listener. Start comes before sending and end after the outcome. A transport
 * error, a null parse or a flag of "failure" gives a failure, and any other reply counts as
 * success.
 */
package com.sh.hardware.hardware.conn;

import com.google.gson.Gson;
import com.sh.hardware.hardware.data.RegisterData;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.Constants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 注册
 */

public class RegisterAsy {

    /**
     * Neither argument is checked here; a null phone or password is left out of the JSON, since a
     * plain Gson instance skips null fields.
     */
    public static void register(String phone, String pwd, final OnRequestHttpListener<String> listener) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new Register(phone, pwd));

        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.Register)
                .addParams("parameter", parameter)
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
                        // Only the flag value "failure" counts as a server-side rejection; any
                        // other flag value takes the success path, which reads
                        // result.hardwareUser.id from the parsed reply.
                        RegisterData registerData = GsonUtils.parseJSON(response, RegisterData.class);
                        if (registerData != null) {
                            if (registerData.getFlag().equals("failure")) {
                                listener.onRequestFail(registerData.getDescribe());
                            } else {
                                // On success the listener gets the code Request_Register and the new
                                // user's id.
                                listener.onRequestSuccess(Constants.Request_Register, registerData.getResult().getHardwareUser().getId());
                            }
                        } else {
                            listener.onRequestFail("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    }
                });


    }

    /**
     * A plain holder serialised by Gson. The field names, not the getters, decide the JSON keys,
     * so renaming phone or password changes what the server receives.
     */
    static class Register {

        /**
         * phone : string
         * password : string
         */

        private String phone;
        private String password;

        public Register(String phone, String password) {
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
