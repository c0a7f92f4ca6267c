/*
 * Posts the value of SPUtils.getUid() as userId to the new-commodity endpoint and hands the
 * listener a flat list built from the returned commodities. The anonymous StringCallback turns the
 * library's request lifecycle into listener calls: onBefore leads to onRequestStart, onError or
 * onResponse reports the outcome, and onAfter leads to onRequestEnd. A reply that parses to null,
 * or whose flag is "failure", ends in onRequestFail. Any other reply is treated as success.
 */
package com.sh.hardware.hardware.conn;

import com.sh.hardware.hardware.data.AttentionInfoData;
import com.sh.hardware.hardware.data.NewCommodityRemindData;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 请求新商品提醒
 */

public class NewCommodityRemindAsy {

    /**
     * The caller's type is never sent to the server; it is only stamped onto every
     * AttentionInfoData built from the reply, so all items in one result share it.
     */
    public static void newCommodityRemind(final int type, final OnRequestHttpListener<List<AttentionInfoData>> listener) {

        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.NewCommodityRemind)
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
                        // The exception is not passed on; the listener gets a fixed message, the
                        // same one used further down when parsing yields null.
                        listener.onRequestFail("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        NewCommodityRemindData newCommodityRemindData = GsonUtils.parseJSON(response, NewCommodityRemindData.class);
                        if (newCommodityRemindData != null) {
                            if (newCommodityRemindData.getFlag().equals("failure")) {
                                listener.onRequestFail(newCommodityRemindData.getDescribe());
                            } else {
                                List<AttentionInfoData> list = new ArrayList<>();
                                // Each commodity becomes one entry, in order, keeping only its id
                                // and name. For example, two commodities with type 1 give a
                                // two-item list with type 1 on both, and an empty commodity list
                                // still reports success with an empty list.
                                for (int i = 0; i < newCommodityRemindData.getResult().getCommodityList().size(); i++) {
                                    NewCommodityRemindData.ResultBean.CommodityListBean commodityListBean = newCommodityRemindData.getResult().getCommodityList().get(i);
                                    list.add(new AttentionInfoData(type, commodityListBean.getId(), commodityListBean.getCommodityName()));
                                }
                                // The request code here is -1 rather than a Constants value.
                                listener.onRequestSuccess(-1, list);
                            }
                        } else {
                            listener.onRequestFail("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    }
                });
    }
}
