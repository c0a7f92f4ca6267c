package com.sh.hardware.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.HardwareServer;

/**
 * Shared set-up of the app's tests: the server replacement on 127.0.0.1, the app pointed at it through
 * the hardware.service setting, and helpers that drive screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final HardwareServer server = HardwareServer.start(0);

    static {
        System.setProperty("hardware.service", server.base());
        System.setProperty("hardware.wx.token", "http://127.0.0.1:" + server.port() + "/sns/oauth2/access_token");
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Runs the main looper until every request has answered and the callbacks it posted have run. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkHttpUtils.inFlight() == 0) break;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper (delayed posts, countdowns), then settles. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    public static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that {@code from} started last, checking that it is the expected one. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts a user sees on the screen, in layout order, separated by " | ". */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(out.length() > 0 ? " | " : "").append(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Signs in as the given user id, as LoginActivity does after a successful login. */
    public static void loginAs(String uid) {
        SPUtils.saveUid(uid);
        SPUtils.setFirst(false);
    }

    /** Registers a user through the server's HTTP API (sendSMS, then register) and returns its id. */
    public static String registerUser(String phone, String password) {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        putJson(client, "loginController/sendSMS", "{phone:\"" + phone + "\"}");
        String answer = putJson(client, "loginController/register", "{phone:\"" + phone + "\",SmsCode:\""
                + server.smsCode(phone) + "\",password:\"" + password + "\"}");
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("result")
                .getAsJsonObject("hardwareUser").get("id").getAsString();
    }

    private static String putJson(okhttp3.OkHttpClient client, String path, String json) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.base() + path)
                .put(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
