/*
 * Walks a new user from the login screen through registration, profile completion and choosing
 * industries, then checks on the server that everything was saved. The SMS code is read back from
 * the test server, and the avatar comes in as a file picked from the album. The date and sex
 * pickers are driven by setting their NumberPicker wheels directly. The second test checks that
 * bad input is rejected on the device, with no SMS code recorded and no screen started.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J4: register from the login screen, complete the profile, choose industries, land on the main screen. */
public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registerCompleteProfileAndChooseIndustries() throws Exception {
        Bundle where = new Bundle();
        where.putInt("Where_To_Login", 1);
        LoginActivity login = start(LoginActivity.class, where);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);

        type(register, R.id.et_phone, "13900000001");
        click(register, R.id.btn_code);
        // The test server keeps the code it "sent" to each phone, so the test can type the right
        // one later.
        String code = server.smsCode("13900000001");
        Button btnCode = register.findViewById(R.id.btn_code);
        assertFalse(btnCode.isEnabled());
        assertEquals("再次发送(60s)", btnCode.getText().toString());
        // After the full 60-second countdown the button is enabled again and shows its original
        // label.
        wait(60000);
        assertTrue(btnCode.isEnabled());
        assertEquals("获取验证码", btnCode.getText().toString());

        click(register, R.id.tv_agreement);
        AgreementActivity agreement = next(register, AgreementActivity.class);
        assertEquals("注册协议", screenText(agreement));
        // The agreement page is loaded from a URL built on the server's base address.
        assertEquals(server.base() + "web/phoneWeb/register.html", agreement.getIntent().getStringExtra("url"));

        type(register, R.id.et_code, code);
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_again, "secret1");
        click(register, R.id.iv_choose);
        click(register, R.id.btn_register);
        CompleteInfoActivity info = next(register, CompleteInfoActivity.class);
        // Registration stores the new user's id, which is used afterwards to read the saved
        // profile from the server.
        String uid = SPUtils.getUid();

        // Avatar: the popup's album entry opens the system picker, which answers with a small PNG.
        click(info, R.id.iv_head);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The album entry starts the picker for a result with the request code the activity
        // expects back; the same intent is used to return the result.
        assertEquals(188, pick.requestCode);
        File png = new File(info.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A tiny 8x8 bitmap saved as a PNG in the cache directory is returned as a file URI.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();

        type(info, R.id.et_name, "老王");
        click(info, R.id.ll_sex);
        // Sex wheel value 1 is shown as "男" and stored as sex 1.
        wheel(info, 0).setValue(1);
        click(info, R.id.btnSubmit);
        click(info, R.id.ll_birthday);
        wheel(info, 0).setValue(1990);
        // Month wheel value 5 shows as "05" in the formatted birthday "1990年05月20日".
        wheel(info, 1).setValue(5);
        wheel(info, 2).setValue(20);
        click(info, R.id.btnSubmit);
        assertTrue(screenText(info).contains("男 | ") && screenText(info).contains("1990年05月20日"));
        clickText(info.findViewById(R.id.tl_base), "下一步");

        AttentionBusinessActivity business = next(info, AttentionBusinessActivity.class);
        RecyclerView grid = business.findViewById(R.id.rv_business);
        // Measuring and laying out the grid creates its child rows, so getChildAt can reach the
        // items.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        // Choosing items 0 and 2 gives the stored industry string "五金工具,紧固件".
        grid.getChildAt(2).performClick();
        click(business, R.id.tv_right);

        Intent main = shadowOf(business).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("ReLogin", main.getStringExtra("ReLogin"));
        // Reads the profile straight from the server to prove each value was saved, not just
        // shown.
        JsonObject user = call("myController/selectUserInfo", "{userId:\"" + uid + "\"}")
                .getAsJsonObject("result").getAsJsonObject("hardwareUser");
        assertEquals("老王", user.get("nickname").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals("1990年05月20日", user.get("birthday").getAsString());
        assertEquals("五金工具,紧固件", user.get("industry").getAsString());
        // The uploaded avatar's stored path starts with "upload/".
        assertTrue(user.get("headPortrait").getAsString().startsWith("upload/"));
    }

    /** A wrong phone number, an empty code and passwords that differ are caught before anything is sent. */
    @Test
    public void mistakesAreCaughtOnTheScreen() {
        RegisterActivity register = start(RegisterActivity.class, null);
        // A 7-digit number is rejected before any request is made, so the server has no code for
        // it.
        type(register, R.id.et_phone, "1390000");
        click(register, R.id.btn_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("1390000"));

        type(register, R.id.et_phone, "13900000002");
        click(register, R.id.iv_choose);
        click(register, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_code, "123456");
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_again, "secret2");
        click(register, R.id.btn_register);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // No screen was started by any of the rejected attempts.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** The index-th wheel of the picker now shown over the screen. */
    private static NumberPicker wheel(Activity activity, int index) {
        // Wheels are the children of pickerview_wheels in order: with the birthday picker, 0 is
        // the year, 1 the month and 2 the day.
        return (NumberPicker) ((ViewGroup) activity.findViewById(R.id.pickerview_wheels)).getChildAt(index);
    }
}
