/*
 * Receives JPush broadcasts and branches on the intent action string. Every broadcast first has
 * its extras logged through printBundle. A notification whose extra JSON has type 1 clears the
 * stored login, posts FinishActivityEvent and opens LoginActivity tagged as Exit_Login. Tapping a
 * notification opens MineCollectActivity, and the remaining actions are only logged. Any exception
 * inside onReceive is caught and dropped, so a failure silently ends the handling of that
 * broadcast.
 */
package com.sh.hardware.hardware.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sh.hardware.hardware.activity.LoginActivity;
import com.sh.hardware.hardware.activity.MineCollectActivity;
import com.sh.hardware.hardware.event.FinishActivityEvent;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.SPUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceive extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before the action check, so every broadcast is logged. If getExtras
            // returns null, keySet throws inside printBundle, the outer catch takes it, and no
            // branch below runs.
            Log.i(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String json =bundle.getString("cn.jpush.android.EXTRA");
                // Throws if the EXTRA string is missing or is not a JSON object; the catch at the
                // end swallows this, so no type handling happens.
                JSONObject jsonObject = new JSONObject(json);
                Log.i("json",json+":"+jsonObject.optInt("type"));
                // optInt gives 0 when "type" is absent or not numeric, so such notifications match
                // no case. It also coerces numeric strings, so both {"type":1} and {"type":"1"}
                // reach case 1.
                switch (jsonObject.optInt("type")){
                    case 1:
                        // The stored login is cleared before the event is posted and LoginActivity
                        // starts, so the stored state already reads as logged out when they run.
                        SPUtils.exitLogin();
                        EventBus.getDefault().post(new FinishActivityEvent());
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        Bundle extras = new Bundle();
                        // Tags the launch with Exit_Login (5556) under the Where_To_Login key, so
                        // LoginActivity can tell it was opened by a forced logout.
                        extras.putInt(Constants.Where_To_Login, Constants.Exit_Login);
                        loginIntent.putExtras(extras);
                        // The receiver's context is not an Activity, and starting an activity from
                        // it without FLAG_ACTIVITY_NEW_TASK throws.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(loginIntent);
                        break;
                }


            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 用户点击打开了通知");
                // The collection screen opens for every tapped notification, whatever its extras
                // hold.
                Intent collectIntent = new Intent(context, MineCollectActivity.class);
                collectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(collectIntent);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Falls back to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.i(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per bundle key. The ID is read as an int and the
        // connection flag as a boolean, because getString on a non-string value returns null.
        // EXTRA is expanded into one line per JSON key, and any other key is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA adds no line; it is only logged before the loop moves
                // to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // For example, an EXTRA of {"type":1} appends "key:cn.jpush.android.EXTRA,
                        // value: [type - 1]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON only logs; EXTRA then contributes no line and the loop
                    // continues with the remaining keys.
                    Log.i(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
