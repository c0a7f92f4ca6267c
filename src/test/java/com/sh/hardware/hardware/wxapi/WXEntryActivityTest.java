/*
 * Plays the WeChat login flow without WeChat. answer() starts WXEntryActivity with a login
 * response packed as the SDK delivers it, and the test follows the screens the answer leads to. A
 * new openid goes through phone binding and password setup, while the same code answered again
 * after logout leads straight to MainActivity. Answers other than OK are counted by a subscriber
 * on the default EventBus.
 */
package com.sh.hardware.hardware.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.BindPhoneActivity;
import com.sh.hardware.hardware.activity.LoginActivity;
import com.sh.hardware.hardware.activity.MainActivity;
import com.sh.hardware.hardware.activity.SetPwdActivity;
import com.sh.hardware.hardware.event.WxLoginCancelData;
import com.sh.hardware.hardware.utils.SPUtils;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J7: WeChat login. WeChat is not installed here, so its answer is handed to WXEntryActivity as the SDK delivers it. */
public class WXEntryActivityTest extends AppTestBase {

    /** WeChat's answer to the login request: a SendAuth.Resp in the extras of a message from WeChat. */
    private static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle writes the response fields, and the entries below add the message envelope
        // around them.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 0x28000000);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        // The checksum comes from the SDK's own helper over the same content, SDK version and
        // package as the fields above, so all four must change together.
        extras.putByteArray("_mmessage_checksum", a.a(content, 0x28000000, "com.tencent.mm"));
        return start(WXEntryActivity.class, extras);
    }

    private static Intent started(android.app.Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void newWechatUserBindsPhoneSetsPasswordThenLogsInDirectly() {
        Bundle where = new Bundle();
        where.putInt("Where_To_Login", 1);
        LoginActivity login = start(LoginActivity.class, where);
        click(login, R.id.iv_wx);
        // WeChat is absent, so the button only shows a toast, and answer() below stands in for
        // WeChat's reply.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        assertTrue(answer(BaseResp.ErrCode.ERR_OK, "auth-1").isFinishing());
        settle();
        // The bind screen is launched from the login screen, not from the finished
        // WXEntryActivity.
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        // The test server derives the openid from the code: auth-1 gives wx-auth-1.
        assertEquals("wx-auth-1", bind.getIntent().getStringExtra("Open_Id"));
        type(bind, R.id.et_phone, "13600000001");
        click(bind, R.id.btn_code);
        type(bind, R.id.et_code, server.smsCode("13600000001"));
        click(bind, R.id.btn_submit);

        SetPwdActivity setPwd = next(bind, SetPwdActivity.class);
        String uid = setPwd.getIntent().getStringExtra("User_Id");
        type(setPwd, R.id.et_pwd, "secret1");
        type(setPwd, R.id.et_again, "secret1");
        click(setPwd, R.id.btn_register);
        assertEquals(uid, SPUtils.getUid());
        // A new account ends on SetPwdActivity, which saves the uid and opens MainActivity with
        // the ReLogin extra.
        assertEquals("ReLogin", started(setPwd, MainActivity.class).getStringExtra("ReLogin"));
        assertEquals("success", call("loginController/Login", "{phone:\"13600000001\",password:\"secret1\"}").get("flag").getAsString());

        SPUtils.exitLogin();
        // The same code now maps to an openid bound to this account, so login goes straight to
        // MainActivity.
        answer(BaseResp.ErrCode.ERR_OK, "auth-1");
        settle();
        assertEquals(uid, SPUtils.getUid());
        started(login, MainActivity.class);
    }

    public static class CancelEvents {
        int count;

        @Subscribe
        public void onCancel(WxLoginCancelData event) {
            count++;
        }
    }

    /** Every answer that is not OK tells the waiting login or share and closes the (invisible) screen. */
    @Test
    public void answersOtherThanOkCloseTheScreen() {
        CancelEvents cancels = new CancelEvents();
        // The subscriber is removed in finally, so the default bus holds no counter from this test
        // afterwards.
        EventBus.getDefault().register(cancels);
        try {
            assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
            assertEquals(1, cancels.count);
            assertTrue(answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null).isFinishing());
            assertEquals(2, cancels.count);
            assertTrue(answer(BaseResp.ErrCode.ERR_SENT_FAILED, null).isFinishing());
            assertEquals(3, cancels.count);
        } finally {
            EventBus.getDefault().unregister(cancels);
        }
    }
}
