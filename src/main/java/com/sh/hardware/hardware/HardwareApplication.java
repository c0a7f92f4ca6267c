package com.sh.hardware.hardware;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.SPUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sets up, before any screen opens, what the screens take for granted: the preferences behind
 * SPUtils, screen scaling, push, the HTTP client and the WeChat registration.
 */
public class HardwareApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this, "hardware");
        ScreenAdapterTools.init(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build());
        WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true).registerApp(Constants.WX_APP_ID);
    }
}
