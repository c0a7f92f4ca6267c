package com.sh.hardware.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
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

    /** Screens opened through start() and next(), closed after each test. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * Runs what the test left queued (ButterKnife re-enables clicks from a posted job: dropped, every
     * later click in the run would be ignored) and closes the screens, so that no subscriber outlives it.
     */
    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the app itself
            }
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
        // Screens a test built by itself stay subscribed: the next test starts with a new default EventBus.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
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
        T activity = open(cls, intent);
        settle();
        return activity;
    }

    /** Opens the screen that {@code from} started last, checking that it is the expected one. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = open(expected, intent);
        settle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        return controller.setup().get();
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

    /** Pulls a pull-to-refresh list down past its header and lets go (a refresh must start), then settles. */
    public static void pull(SwipeToLoadLayout swipeLayout) {
        float x = swipeLayout.getWidth() / 2f;
        float[] ys = {10, 40, 640, 640};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            swipeLayout.dispatchTouchEvent(e);
            e.recycle();
        }
        assertTrue("the pull started no refresh", swipeLayout.isRefreshing());
        settle();
    }

    /** Taps row {@code position} of a list (it must be on screen) and settles. */
    public static void clickRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", row);
        row.itemView.performClick();
        settle();
    }

    /** An answer the server gives when it refuses a request. */
    public static final String REFUSED = "{\"flag\":\"failure\",\"describe\":\"服务器繁忙\"}";

    /** The next request to the path (a Conn name) gets {@code body} as its answer, without reaching the server. */
    public static void answerNext(String path, String body) {
        interceptNext(path, chain -> new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1)
                .code(200).message("OK").body(okhttp3.ResponseBody.create(okhttp3.MediaType.get("text/plain"), body)).build());
    }

    /** The server's next answer to the path (a Conn name) reaches the app as {@code change} makes it. */
    public static void rewriteNext(String path, java.util.function.UnaryOperator<String> change) {
        interceptNext(path, chain -> {
            okhttp3.Response real = chain.proceed(chain.request());
            okhttp3.MediaType type = real.body().contentType();
            String body = change.apply(real.body().string());
            return real.newBuilder().body(okhttp3.ResponseBody.create(type, body)).build();
        });
    }

    private static void interceptNext(String path, okhttp3.Interceptor once) {
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain ->
                chain.request().url().encodedPath().endsWith(path) && !done.getAndSet(true)
                        ? once.intercept(chain) : chain.proceed(chain.request())).build());
    }

    /** From now on every request fails as it does without a network. */
    public static void noNetwork() {
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            throw new java.io.IOException("no network");
        }).build());
    }

    /** Whether the loading dialog shown last is still up. */
    public static boolean loadingShown() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Sends a body to the server replacement (path relative to hardware.service) and returns its raw answer. */
    public static String send(String path, String body) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.base() + path)
                .put(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), body)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sends a JSON body to the server replacement and returns its JSON answer. */
    public static com.google.gson.JsonObject call(String path, String json) {
        return com.google.gson.JsonParser.parseString(send(path, json)).getAsJsonObject();
    }

    /** Makes an account as the register screen does (sendSMS, then register with the code); returns its uid. */
    public static String registerUser(String phone, String password) {
        call("loginController/sendSMS", "{phone:\"" + phone + "\"}");
        return call("loginController/register", "{phone:\"" + phone + "\",password:\"" + password + "\",SmsCode:"
                + server.smsCode(phone) + "}").getAsJsonObject("result").getAsJsonObject("hardwareUser").get("id").getAsString();
    }

    /** Taps the row or button that shows the given text inside root (lays root out first if it has no size yet). */
    public static void clickText(View root, String text) {
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + root, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
