package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for the QQ SDK's Tencent (QQ sign-in and share): there is no QQ app or service
 * behind it. login() answers on the main thread, as if the user had agreed, with a JSONObject
 * whose "openid" is the system property hardware.qq.openid; without that property it reports
 * onError. shareToQzone() reports onComplete. Nothing comes back through onActivityResult.
 */
public class Tencent {
    private final Handler main = new Handler(Looper.getMainLooper());

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String openId = System.getProperty("hardware.qq.openid");
        main.post(new Runnable() {
            @Override
            public void run() {
                if (openId == null || openId.isEmpty()) {
                    listener.onError(new UiError(-1, "QQ sign-in is not available", "hardware.qq.openid is not set"));
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("ret", 0);
                    response.put("openid", openId);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(response);
            }
        });
        return 0;
    }

    public void shareToQzone(Activity activity, Bundle params, final IUiListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }

    /**
     * Results are delivered straight to the listener, so there is nothing to handle here.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
