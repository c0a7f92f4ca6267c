/*
 * Loads the current user's dealer details for display. getInfo sends a PUT to the same
 * Look_JoinInfo endpoint used by JoinInfoHttp.getJoinInfo, with a body holding the user id from
 * SPUtils, and parses the reply into LookJoinInfoData. The activity's loading view is shown before
 * the request and hidden in each branch. A flag of "failure" shows the server's describe text, an
 * unparseable reply shows a generic message, and any other flag sends the data to dealerInfo.
 */
package com.sh.hardware.hardware.http;

import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.LookJoinInfoData;
import com.sh.hardware.hardware.interfaces.LookDealerRequestListener;
import com.sh.hardware.hardware.interfaces.LookDealerResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class LookDealerInfoHttp extends BaseHttp<LookDealerResultListener> implements LookDealerRequestListener {
    public LookDealerInfoHttp(BaseActivity context, LookDealerResultListener listener) {
        super(context, listener);
    }

    /**
     * Request and parsing match JoinInfoHttp.getJoinInfo line for line, so a change to this
     * endpoint's body or reply format has to be made in both places.
     */
    @Override
    public void getInfo() {
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Look_JoinInfo)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        context.hideLoadingView();
                        T.showShort(context,"数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LookJoinInfoData data = GsonUtils.parseJSON(response, LookJoinInfoData.class);
                        if (data != null){
                            if (data.getFlag().equals("failure")){
                                T.showShort(context, data.getDescribe());
                                context.hideLoadingView();
                            } else {
                                listener.dealerInfo(data);
                                context.hideLoadingView();
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                            context.hideLoadingView();
                        }
                    }
                });
    }
}
