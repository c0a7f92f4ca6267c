/*
 * Fetches one shop's details by posting a JSON parameter built from the value of SPUtils.getUid()
 * and the shop id. The reply is parsed straight into ShopDetails. Unless it is null or flagged
 * "failure", the whole parsed object goes to the listener with request code -1. The listener sees
 * onRequestStart before sending and onRequestEnd after the outcome, whichever path is taken.
 */
package com.sh.hardware.hardware.conn;

import com.google.gson.Gson;
import com.sh.hardware.hardware.data.Shop;
import com.sh.hardware.hardware.data.ShopDetails;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 获取店铺详细
 */

public class ShopDetailsAsy {

    public static void shopDetails(String shopId, final OnRequestHttpListener<ShopDetails> listener) {
        Gson gson = new Gson();
        // Shop is serialised with Gson into the single form field parameter, so its field names
        // set the JSON keys the server reads.
        String parameter = gson.toJson(new Shop(SPUtils.getUid(), shopId));

        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.Shop_Details)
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
                        ShopDetails shopDetails = GsonUtils.parseJSON(response, ShopDetails.class);
                        if (shopDetails != null) {
                            if (shopDetails.getFlag().equals("failure")) {
                                listener.onRequestFail(shopDetails.getDescribe());
                            } else {
                                // No field is extracted; callers get the full parsed response
                                // object, including its flag and describe.
                                listener.onRequestSuccess(-1, shopDetails);
                            }
                        } else {
                            listener.onRequestFail("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    }
                });
    }
}
