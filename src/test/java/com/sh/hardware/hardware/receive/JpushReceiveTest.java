package com.sh.hardware.hardware.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.BindPhoneActivity;
import com.sh.hardware.hardware.activity.LoginActivity;
import com.sh.hardware.hardware.activity.MainActivity;
import com.sh.hardware.hardware.activity.MineCollectActivity;
import com.sh.hardware.hardware.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J36 and the pushed log-out: JPush broadcasts reaching the receiver registered in the manifest. */
public class JpushReceiveTest extends AppTestBase {

    /** Sends a push broadcast the way the push service does, with a notification id and its extra JSON. */
    private static Application push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(intent);
        settle();
        return app;
    }

    @Test
    public void openedNotificationOpensFavourites() {
        loginAs(registerUser("13800000005", "pass05"));
        Intent opened = shadowOf(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}")).getNextStartedActivity();
        assertEquals(MineCollectActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MineCollectActivity favourites = Robolectric.buildActivity(MineCollectActivity.class, opened).setup().get();
        settle();
        assertTrue(screenText(favourites).contains(favourites.getString(R.string.favorite)));
    }

    /** A type 1 notification logs the user out: open screens close, then logging in again (phone or QQ) leads to MainActivity. */
    @Test
    public void pushedLogoutClosesScreensAndLoginLeadsBackToMain() {
        loginAs(registerUser("13800000006", "pass06"));
        MainActivity main = start(MainActivity.class, null);

        // Another notification type does nothing.
        assertNull(shadowOf(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":2}")).getNextStartedActivity());
        assertFalse(main.isFinishing());

        Intent relogin = shadowOf(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":1}")).getNextStartedActivity();
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.isLogin());
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        assertEquals(5556, relogin.getIntExtra("Where_To_Login", 0));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
        type(login, R.id.et_phone, "13800000006");
        type(login, R.id.et_pwd, "pass06");
        click(login, R.id.btn_login);
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(SPUtils.isLogin());

        // The same screen, signing in with QQ for a new openid: binding the existing phone leads to Main too.
        System.setProperty("hardware.qq.openid", "qq-openid-push");
        try {
            LoginActivity qq = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
            click(qq, R.id.iv_qq);
            BindPhoneActivity bind = next(qq, BindPhoneActivity.class);
            type(bind, R.id.et_phone, "13800000006");
            click(bind, R.id.btn_code);
            type(bind, R.id.et_code, server.smsCode("13800000006"));
            click(bind, R.id.btn_submit);
            next(bind, MainActivity.class);
        } finally {
            System.clearProperty("hardware.qq.openid");
        }
    }
}
