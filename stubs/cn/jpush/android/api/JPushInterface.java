package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for JPush's JPushInterface (push notifications): there is no push service
 * behind it. init and setDebugMode do nothing; setAlias answers success (0) on the main thread.
 * Pushes reach the app only as broadcasts sent to its receiver with JPush's action strings.
 */
public class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }
}
