package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * Stand-in for okhttputils' OkHttpUtils: the entry point of the request builders. It holds the
 * okhttp3 client every request is sent with, the main-thread handler the callbacks are posted to,
 * and a count of requests in flight.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client == null ? new OkHttpClient() : client;
    }

    /**
     * Sets the client used from now on. Called once, from the Application.
     */
    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }

    /**
     * Requests sent whose callbacks have not all run yet on the main thread. Tests wait for 0.
     */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return mainHandler;
    }

    /**
     * Called by RequestCall: +1 when a request is sent, -1 after its onAfter has run.
     */
    public static void countInFlight(int delta) {
        IN_FLIGHT.addAndGet(delta);
    }
}
