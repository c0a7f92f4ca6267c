/*
 * Sends the completed-profile form as the JSON form of CompleteInfoData in a PUT to
 * Conn.Complete_Info. The loading view is shown from onBefore until onAfter. A "failure" flag
 * shows the server's describe text, and a reply that cannot be parsed shows a generic toast. Any
 * other flag calls completeInfoSuccess, which carries no data.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.CompleteInfoData;
import com.sh.hardware.hardware.data.RegisterData;
import com.sh.hardware.hardware.interfaces.CompleteInfoRequestListener;
import com.sh.hardware.hardware.interfaces.CompleteInfoResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class CompleteInfoHttp extends BaseHttp<CompleteInfoResultListener> implements CompleteInfoRequestListener {
    public CompleteInfoHttp(BaseActivity context, CompleteInfoResultListener listener) {
        super(context,listener);
    }

    @Override
    public void completeInfo(CompleteInfoData infoData) {
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Complete_Info)
                .requestBody(new Gson().toJson(infoData))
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
                       // Network errors end in a generic toast; the result listener is not
                       // notified.
                       T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is read as RegisterData, and only its flag and describe text
                        // are used.
                        RegisterData parse = GsonUtils.parseJSON(response, RegisterData.class);
                        if (parse != null) {
                            if (parse.getFlag().equals("failure")) {
                                T.showShort(context, parse.getDescribe());
                            } else {
                                listener.completeInfoSuccess();
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
    }
}
