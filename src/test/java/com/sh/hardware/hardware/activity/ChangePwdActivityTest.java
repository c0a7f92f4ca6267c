/*
 * Follows the forgotten-password path end to end against the server replacement. It registers an
 * account, opens the reset screen from the login screen's forget link, resets the password with
 * the SMS code the server issued, then logs in with the new password and checks the stored uid.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J6: a forgotten password is reset with an SMS code, then the new one logs in. */
public class ChangePwdActivityTest extends AppTestBase {

    @Test
    public void resetPasswordThenLogInWithIt() {
        String uid = registerUser("13500000001", "oldpass1");
        Bundle where = new Bundle();
        where.putInt("Where_To_Login", 1);
        LoginActivity login = start(LoginActivity.class, where);
        click(login, R.id.tv_forget);
        ChangePwdActivity change = next(login, ChangePwdActivity.class);

        type(change, R.id.et_phone, "13500000001");
        click(change, R.id.btn_code);
        // The code exists only after btn_code has asked the server to send it, so the tap must
        // come first.
        type(change, R.id.et_code, server.smsCode("13500000001"));
        type(change, R.id.et_pwd, "newpass1");
        type(change, R.id.et_again, "newpass1");
        click(change, R.id.btn_register);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());

        // The reset screen finished, and the same login instance is still held, so the new
        // credentials go into it.
        type(login, R.id.et_phone, "13500000001");
        type(login, R.id.et_pwd, "newpass1");
        click(login, R.id.btn_login);
        assertEquals(uid, SPUtils.getUid());
    }
}
