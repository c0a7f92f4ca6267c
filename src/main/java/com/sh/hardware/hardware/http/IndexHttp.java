/*
 * Loads data for the index screen: scrolling activity titles, the full index payload and the
 * device's current city. getScrollData and getIndexAllData send POST requests with no body through
 * OkHttpUtils and parse the reply with GsonUtils. The first passes only the activity titles on,
 * while the second passes the whole IndexData object or reports failure. location asks
 * BaiduMapLocateUtil for a position, stores the city through SPUtils and then passes it to the
 * listener. Only getIndexAllData shows the loading view, while transport errors in either request
 * hide it.
 */
package com.sh.hardware.hardware.http;

import com.baidu.location.BDLocation;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.IndexData;
import com.sh.hardware.hardware.data.ScrollActivityData;
import com.sh.hardware.hardware.interfaces.IndexDataRequestListener;
import com.sh.hardware.hardware.interfaces.IndexDataResultListener;
import com.sh.hardware.hardware.utils.BaiduMapLocateUtil;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class IndexHttp extends BaseHttp<IndexDataResultListener> implements IndexDataRequestListener {
    public IndexHttp(BaseActivity context, IndexDataResultListener listener) {
        super(context, listener);
    }

    @Override
    public void getScrollData() {
        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.Scroll_Activity)
                .build()
                .execute(new StringCallback() {
                    // onBefore only defers to the superclass, so this request never shows the
                    // loading view, although onError still hides it.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        context.hideLoadingView();
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Exceptions during parsing, such as a missing result, are printed and
                        // swallowed, and scrollData is then not called.
                        try {
                            ScrollActivityData data = GsonUtils.parseJSON(response, ScrollActivityData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    List<String> titles = new ArrayList<>();
                                    // Titles keep the server's list order. An empty activity list
                                    // yields an empty titles list, which is still passed to
                                    // scrollData.
                                    for (int i = 0; i < data.getResult().getScrollActivityList().size(); i++) {
                                        ScrollActivityData.ResultBean.ScrollActivityListBean activityListBean = data.getResult().getScrollActivityList().get(i);
                                        titles.add(activityListBean.getActivityTitle());
                                    }
                                    listener.scrollData(titles);
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getIndexAllData() {
        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.Index)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    // allDataFail is reported for transport errors, a "failure" flag and an
                    // unparsable reply alike; the last two also show a message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        context.hideLoadingView();
                        listener.allDataFail();
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        IndexData data = GsonUtils.parseJSON(response, IndexData.class);
                        if (data != null) {
                            if (data.getFlag().equals("failure")) {
                                context.hideLoadingView();
                                listener.allDataFail();
                                T.showShort(context, data.getDescribe());
                            } else {
                                // On success this class leaves the loading view showing; only the
                                // failure branches hide it.
                                listener.allData(data);
                            }
                        } else {
                            context.hideLoadingView();
                            listener.allDataFail();
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void location() {
        // The city arrives through the callback once locating completes, not when locate returns.
        BaiduMapLocateUtil.locate(context, new BaiduMapLocateUtil.OnLocateCompletedListener() {
            @Override
            public void onLocateCompleted(double latitude, double longitude, BDLocation location) {
                // The city is saved before the listener is called, so anything reading the stored
                // address during location already sees the new value.
                SPUtils.saveAddress(location.getCity());
                listener.location(location.getCity());
            }
        });
    }
}
