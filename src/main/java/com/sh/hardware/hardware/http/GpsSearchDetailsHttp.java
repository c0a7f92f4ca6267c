/*
 * Supplies two lists for a GPS search details screen: hot recommendation keywords fetched from the
 * server, and a city list read from the bundled city.json asset. getHotRecommend sends a PUT with
 * the navigation id, splits the comma-separated keyword string of a successful reply and hands the
 * list to the listener. It shows the loading view until the reply is handled. getCity parses
 * city.json on a new background thread through getJson, flattens every province's cities into one
 * list and marks the entry matching the given address. It then posts the list and that entry's
 * index back on the UI thread.
 */
package com.sh.hardware.hardware.http;

import android.content.res.AssetManager;

import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.ChooseAddressData;
import com.sh.hardware.hardware.data.GpsHotRecommendData;
import com.sh.hardware.hardware.interfaces.GpsHotRecommendRequestListener;
import com.sh.hardware.hardware.interfaces.GpsHotRecommendResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GpsSearchDetailsHttp extends BaseHttp<GpsHotRecommendResultListener> implements GpsHotRecommendRequestListener {

    public GpsSearchDetailsHttp(BaseActivity context, GpsHotRecommendResultListener listener) {
        super(context, listener);
    }

    @Override
    public void getHotRecommend(String gps_id) {
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Gps_Hot_Recommend)
                .requestBody("{navigationId:\"" + gps_id + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    // There is no onAfter here, so this error path and the finally in onResponse
                    // are the two places that hide the loading view.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        context.hideLoadingView();
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            GpsHotRecommendData data = GsonUtils.parseJSON(response, GpsHotRecommendData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    // When the keyword string is null the listener is not called
                                    // at all. An empty string still delivers an empty list.
                                    if (data.getResult().getNavigationAntistop() != null) {
                                        String antistop = data.getResult().getNavigationAntistop();
                                        List<String> list = new ArrayList<>();
                                        // String.split drops trailing empty pieces, so "a,b,"
                                        // gives [a, b] while ",a" gives ["", a]. A non-empty value
                                        // without a comma becomes a one-item list.
                                        if (antistop.contains(",")) {
                                            list.addAll(Arrays.asList(antistop.split(",")));
                                        } else if (!antistop.equals("")) {
                                            list.add(antistop);
                                        }
                                        listener.hotRecommend(list);
                                    }
                                    context.hideLoadingView();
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

    @Override
    public void getCity(String address) {
        // Parsing the asset runs off the UI thread. The result is handed back through
        // runOnUiThread so the listener runs on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<ChooseAddressData> list = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(getJson());
                    // position stays 0 when no city name equals address, and then no entry is
                    // marked chosen. If several names match, each is marked chosen but position
                    // ends on the last one.
                    int position = 0;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        JSONArray array = jsonObject.optJSONArray("city");
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject object = array.optJSONObject(j);
                            String name = object.optString("name");
                            ChooseAddressData data = new ChooseAddressData(name);
                            if (name.equals(address)) {
                                // list.size() before adding is the index the new entry will take
                                // in the flattened list; for example, the third city overall gets
                                // 2.
                                position = list.size();
                                data.setChoose(true);
                            }
                            list.add(data);
                        }
                    }
                    final int finalPosition = position;
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.cityList(list, finalPosition);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 读取 assets 中 city.json 的文本内容
     */
    private String getJson() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("city.json")));
            String line;
            // readLine strips line breaks and the lines are joined without them. Valid JSON stays
            // valid this way unless a string value spans lines.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException, whatever was read so far is returned, which may be nothing.
        return stringBuilder.toString();
    }
}
