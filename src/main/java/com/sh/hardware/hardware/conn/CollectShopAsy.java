/*
 * Adds a shop to the current user's favourites. It sends a PUT with a JSON CollectShop body built
 * from the stored uid and the shop id, then reports the outcome to the listener.
 */
package com.sh.hardware.hardware.conn;

import com.google.gson.Gson;
import com.sh.hardware.hardware.data.CollectShop;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class CollectShopAsy {
    public static void collectShop(String shopId,OnRequestHttpListener<RuleData> listener){
        // Same request shape as CancelCollectShopAsy; only the endpoint differs, Conn.Collect_Shop
        // instead of Conn.Cancel_Collect_Shop.
        OkHttpUtils.put()
                .url(Conn.Service+Conn.Collect_Shop)
                .requestBody(new Gson().toJson(new CollectShop(SPUtils.getUid(),shopId)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // onRequestStart and onRequestEnd bracket every call, whether it ends in
                        // onResponse or onError.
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
                        RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                        if(data!=null){
                            // Only the exact flag "failure" is treated as a refusal; any other
                            // value, e.g. "success", reaches onRequestSuccess with code -1.
                            if(data.getFlag().equals("failure")){
                                listener.onRequestFail(data.getDescribe());
                            }
                            else{
                                listener.onRequestSuccess(-1,data);
                            }
                        }
                        else{
                            // parseJSON returns null when the body could not be read as RuleData,
                            // and that case gets the same message as a network error.
                            listener.onRequestFail("数据加载失败，请稍后再试");
                        }
                    }
                });
    }
}
