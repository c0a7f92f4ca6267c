/*
 * Checks where LoginActivity's splash, LeaderActivity, sends the user. A first run goes to
 * WelcomeActivity. A stored login goes to MainActivity once about 3000 ms have passed. A login the
 * server does not know is dropped and sent to LoginActivity with Where_To_Login 4. A start-photo
 * answer that is not the expected JSON still ends on MainActivity. Each test starts the splash
 * through the base class, lets time pass with wait and takes the routed screen with next.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** J1: the splash asks the server for the start image and login status, then routes. */
public class LeaderActivityTest extends AppTestBase {

    /**
     * Runs before each test, so every splash starts with coarse location already granted on the
     * shadow application.
     */
    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void firstRunGoesToWelcome() {
        LeaderActivity splash = start(LeaderActivity.class, null);
        wait(3000);
        next(splash, WelcomeActivity.class);
        assertTrue(splash.isFinishing());
        // The first launch also clears the first-run flag, so later splashes skip the welcome
        // screen.
        assertTrue(!SPUtils.isFirst());
    }

    @Test
    public void laterRunGoesToMainAndVoidLoginToLogin() {
        String uid = registerUser("13800000001", "pass01");
        loginAs(uid);
        LeaderActivity splash = start(LeaderActivity.class, null);
        // Nothing is started at 2900 ms and MainActivity is started 100 ms later, which pins the
        // routing delay to 3000 ms.
        wait(2900);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        wait(100);
        next(splash, MainActivity.class);
        assertEquals(uid, SPUtils.getUid());

        // The server answers loginStatus "0" for a user it does not know: the login is dropped.
        loginAs("99999");
        // A fresh splash reads the stored login again, here an id the test server does not know.
        splash = start(LeaderActivity.class, null);
        wait(3000);
        LoginActivity login = next(splash, LoginActivity.class);
        // 4 is the value that marks a login screen opened from the splash.
        assertEquals(4, login.getIntent().getIntExtra("Where_To_Login", 0));
        assertFalse(SPUtils.isLogin());
    }

    /** A start-photo answer that does not parse, or one whose fields are missing, still leads on. */
    @Test
    public void brokenStartPhotoAnswerStillRoutes() {
        loginAs("");
        // Two bodies are tried: one that is not JSON at all, and an empty JSON object with none of
        // the expected fields.
        for (String body : new String[]{"<html>502 Bad Gateway</html>", "{}"}) {
            // Replaces the OkHttpUtils client for the rest of the test; only requests whose path
            // ends with Conn.Leader get the fake body, and all others pass through unchanged.
            OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
                Response real = chain.proceed(chain.request());
                if (!chain.request().url().encodedPath().endsWith(Conn.Leader)) return real;
                // Closing the real response releases its body before the copy with the replacement
                // body is returned.
                real.close();
                return real.newBuilder().body(ResponseBody.create(MediaType.parse("text/html"), body)).build();
            }).build());
            LeaderActivity splash = start(LeaderActivity.class, null);
            wait(3000);
            // Either broken answer still ends on MainActivity.
            next(splash, MainActivity.class);
        }
    }
}
