/*
 * Drives LoginActivity through four paths: phone and password login, the return target chosen by
 * the Where_To_Login extra, QQ login that first binds a phone on BindPhoneActivity, and logout
 * from OtherSettingActivity. Accounts are made on the test server with registerUser. Results are
 * read back from SPUtils, started intents and toasts. login(int) builds the extra, and
 * assertStarted compares the class of the next started intent.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.event.GoodsDetailsEvent;
import com.sh.hardware.hardware.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5 log in by phone and password, J8 QQ login with phone binding. */
public class LoginActivityTest extends AppTestBase {

    /**
     * Starts LoginActivity with only the Where_To_Login extra set; this file uses the values 1 to
     * 4.
     */
    private static LoginActivity login(int where) {
        Bundle extras = new Bundle();
        extras.putInt("Where_To_Login", where);
        return start(LoginActivity.class, extras);
    }

    private static void assertStarted(android.app.Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next start; if nothing was started, the null fails with a NullPointerException rather
        // than an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void phoneAndPasswordLogInAndReturnToMain() {
        String uid = registerUser("13700000001", "secret1");
        LoginActivity login = login(1);
        type(login, R.id.et_phone, "13700000001");
        type(login, R.id.et_pwd, "wrong99");
        click(login, R.id.btn_login);
        // A wrong password shows the wrong-password toast and leaves the stored login empty.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.isLogin());

        // The same screen is reused for the second try; only the password field changes.
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);
        assertEquals(uid, SPUtils.getUid());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // From where 1, a successful login reopens MainActivity with the ReLogin extra set.
        assertEquals("ReLogin", main.getStringExtra("ReLogin"));
    }

    /** 2: back to the goods page (event, close); 3: the shop page; 4 (from the splash): the main screen, close. */
    @Test
    public void loginReturnsWhereItWasAsked() {
        registerUser("13700000002", "secret1");
        GoodsEvents subscriber = new GoodsEvents();
        EventBus.getDefault().register(subscriber);
        try {
            // Runs where 2, 3 and 4 against one account, each pass on a fresh LoginActivity.
            for (int where = 2; where <= 4; where++) {
                LoginActivity login = login(where);
                type(login, R.id.et_phone, "13700000002");
                type(login, R.id.et_pwd, "secret1");
                click(login, R.id.btn_login);
                if (where == 2) {
                    // Where 2 posts a GoodsDetailsEvent instead of starting a screen; it is the
                    // first pass, so exactly one event has arrived here.
                    assertEquals(1, subscriber.count);
                } else {
                    assertStarted(login, where == 3 ? ShopDetailsActivity.class : MainActivity.class);
                }
                // Trace: where 2 and 4 close the login screen, while where 3 leaves it open under
                // the shop page.
                assertEquals("where " + where, where != 3, login.isFinishing());
            }
        } finally {
            // Unregistered in finally, so a failed assertion does not leave the subscriber on the
            // default EventBus.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class GoodsEvents {
        int count;

        @Subscribe
        public void onGoods(GoodsDetailsEvent event) {
            count++;
        }
    }

    /** From the splash (4): QQ's openid is new, so the user binds a phone that already has an account. */
    @Test
    public void qqLoginBindsPhoneThenLogsInDirectly() {
        String uid = registerUser("13700000003", "secret1");
        // This property supplies the QQ openid for the test; it is cleared in finally so later
        // tests see none.
        System.setProperty("hardware.qq.openid", "qq-openid-1");
        try {
            LoginActivity login = login(4);
            click(login, R.id.iv_qq);
            BindPhoneActivity bind = next(login, BindPhoneActivity.class);
            // The bind screen opened from the QQ path carries Login_Type 2.
            assertEquals(2, bind.getIntent().getIntExtra("Login_Type", 0));
            type(bind, R.id.et_phone, "13700000003");
            click(bind, R.id.btn_code);
            // The code typed is the one the test server recorded for that phone.
            type(bind, R.id.et_code, server.smsCode("13700000003"));
            click(bind, R.id.btn_submit);
            // Binding to a phone that already has an account logs in as that account's uid.
            assertEquals(uid, SPUtils.getUid());
            assertStarted(bind, MainActivity.class);

            // After logout the openid is already bound, so a second QQ tap logs straight in and
            // closes the login screen without the bind step.
            SPUtils.exitLogin();
            LoginActivity again = login(4);
            click(again, R.id.iv_qq);
            assertEquals(uid, SPUtils.getUid());
            assertStarted(again, MainActivity.class);
            assertTrue(again.isFinishing());
        } finally {
            System.clearProperty("hardware.qq.openid");
        }
    }

    /** A shop account's flags, taken from its profile, do not outlive its logout (settings' exit popup). */
    @Test
    public void shopFlagsDoNotOutliveLogout() {
        String owner = registerUser("13700000004", "secret1");
        // Makes the account a dealer on the server before it logs in.
        call("myController/addDealer", "{userId:\"" + owner + "\",dealerName:\"老王五金\"}");
        LoginActivity login = login(4);
        type(login, R.id.et_phone, "13700000004");
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);
        // The shop flag is asserted only after MineInfoActivity has loaded the profile.
        start(MineInfoActivity.class, null);
        assertTrue(SPUtils.isShop());

        OtherSettingActivity settings = start(OtherSettingActivity.class, null);
        click(settings, R.id.btn_exit);
        // The exit button opens a confirmation popup; tapping its tv_sure confirms.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_sure).performClick();
        settle();
        // After logout the login and the shop flag are both cleared, and the shop id is back to an
        // empty string.
        assertFalse(SPUtils.isLogin());
        assertFalse(SPUtils.isShop());
        assertEquals("", SPUtils.getShopId());
    }
}
