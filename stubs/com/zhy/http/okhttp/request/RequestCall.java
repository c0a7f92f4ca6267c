/*
 * Every callback gets id 0, where okhttputils passes the id set on the builder. Unlike the
 * library, each call is also counted by OkHttpUtils.countInFlight: plus one before enqueue, and
 * minus one only after the posted callbacks have run, even if they throw.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' RequestCall: sends its request through okhttp3 asynchronously.
 * onBefore runs at once on the caller's thread; onResponse or onError, then onAfter, are posted to
 * the main thread. An answer outside 2xx is reported to onError.
 */
public class RequestCall {
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        callback.onBefore(request, ID);
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Handler main = utils.getDelivery();
        OkHttpUtils.countInFlight(1);
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(main, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(main, callback, call,
                                new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onResponse(result, ID);
                                callback.onAfter(ID);
                            } finally {
                                OkHttpUtils.countInFlight(-1);
                            }
                        }
                    });
                } catch (Exception e) {
                    deliverError(main, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(Handler main, final Callback<T> callback, final Call call, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(call, e, ID);
                    callback.onAfter(ID);
                } finally {
                    OkHttpUtils.countInFlight(-1);
                }
            }
        });
    }
}
