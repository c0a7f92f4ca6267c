package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' Callback: what RequestCall.execute reports to. onBefore runs on the
 * calling thread before the request goes out; parseNetworkResponse runs on okhttp's thread; the
 * other three run on the main thread, onAfter last, after either onResponse or onError.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
