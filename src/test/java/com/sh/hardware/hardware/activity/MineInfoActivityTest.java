/*
 * Tests the profile screens: MineInfoActivity shows the stored profile and opens
 * RegisterInfoActivity to edit it. The first test sets the avatar from a PNG returned as an album
 * result, changes nickname, sex and birthday through pickers, and adds an industry through
 * AttentionBusinessActivity. It then saves and checks the server copy, both screens and SPUtils.
 * The other two tests check the prompts for a missing nickname or industry and the industry list
 * offline. Profiles are seeded with completeInformation and read back through user.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J29: my info, and its edit screen (avatar, nickname, sex, birthday, industries) saved and shown again. */
public class MineInfoActivityTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the stored profile from the test server's result.hardwareUser object.
     */
    private static JsonObject user(String uid) {
        return call("myController/selectUserInfo", "{userId:'" + uid + "'}").getAsJsonObject("result").getAsJsonObject("hardwareUser");
    }

    private static void assertShows(Activity activity, String part) {
        String text = screenText(activity);
        // The screen text is the failure message, so a mismatch shows what was actually on screen.
        assertTrue(text, text.contains(part));
    }

    /** Sets the wheels of the picker now shown over the screen, then taps its confirm button. */
    private static void pick(Activity activity, int... values) {
        // Values are applied to the NumberPicker wheels from the first one on; wheels beyond the
        // values given keep their current value.
        ViewGroup wheels = activity.findViewById(R.id.pickerview_wheels);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        click(activity, R.id.btnSubmit);
    }

    @Test
    public void editedProfileIsSavedAndShownOnBothScreens() throws Exception {
        String uid = registerUser("13812345678", "123456");
        // Seeds the profile on the server with sex 1 and one industry.
        call("loginController/completeInformation", "{userId:'" + uid + "', nickname:'老王', sex:1, birthday:'1990年01月02日', industry:'五金工具'}");
        loginAs(uid);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, R.id.rl_personal);
        MineInfoActivity info = next(main, MineInfoActivity.class);
        // The seeded sex 1 is shown as male, and a new account is shown as an ordinary user.
        assertShows(info, "老王 | 性别 | 男 | 生日 | 1990年01月02日 | 身份 | 普通用户 | 关注行业 | 五金工具");

        click(info, R.id.tv_edit);
        RegisterInfoActivity edit = next(info, RegisterInfoActivity.class);
        assertEquals("老王", text(edit, R.id.et_name));

        // avatar: the album returns a PNG from the cache folder, which is uploaded
        click(edit, R.id.iv_head);
        PopupWindow photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The album item starts a GET_CONTENT intent for a result, which is captured below.
        clickText(photo.getContentView(), "从相册选择");
        ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // An 8 × 8 PNG is written to the cache folder and returned as if it had been picked from
        // the album.
        File png = new File(edit.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered by hand, and settle runs before the form is changed further.
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();

        type(edit, R.id.et_name, "王师傅");
        click(edit, R.id.rl_sex);
        // Sex wheel value 0 shows as female, the opposite of the seeded 1.
        pick(edit, 0);
        click(edit, R.id.rl_birthday);
        // Birthday wheel values run year, month, day; the shown text pads month and day to two
        // digits.
        pick(edit, 1985, 6, 15);
        assertEquals("女", text(edit, R.id.tv_sex));
        assertEquals("1985年06月15日", text(edit, R.id.tv_birthday));

        // industries: the add tag opens the industry list, which returns the ticked names
        ((ViewGroup) edit.findViewById(R.id.tfl_attention)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pickIndustries = shadowOf(edit).getNextStartedActivityForResult();
        // Robolectric does not launch started activities itself, so the industry screen is built
        // from the captured intent.
        AttentionBusinessActivity industries = Robolectric.buildActivity(AttentionBusinessActivity.class, pickIndustries.intent).setup().get();
        settle();
        clickText(industries.findViewById(R.id.rv_business), "紧固件");
        click(industries, R.id.tv_right);
        assertTrue(industries.isFinishing());
        // The industry screen's result code and intent are passed back to the edit screen by hand.
        shadowOf(edit).receiveResult(pickIndustries.intent, shadowOf(industries).getResultCode(), shadowOf(industries).getResultIntent());
        // The ticked industry is added after the one already stored.
        assertShows(edit, "关注行业 | + 添加 | 五金工具 | 紧固件");

        click(edit, R.id.fl_toolbar_right);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JsonObject saved = user(uid);
        assertEquals("王师傅", saved.get("nickname").getAsString());
        assertEquals(0, saved.get("sex").getAsInt());
        assertEquals("1985年06月15日", saved.get("birthday").getAsString());
        // Industries are saved as one comma-joined string, in the order shown.
        assertEquals("五金工具,紧固件", saved.get("industry").getAsString());
        // The uploaded avatar is stored as a server path of digits ending in .png.
        assertTrue(saved.get("headPortrait").getAsString().matches("upload/\\d+\\.png"));

        // The info screen, the mine tab's nickname and the avatar in SPUtils all follow the save.
        assertShows(info, "王师傅 | 性别 | 女 | 生日 | 1985年06月15日 | 身份 | 普通用户 | 关注行业 | 五金工具 | 紧固件");
        assertEquals("王师傅", text(main, R.id.tv_nickname));
        assertEquals(saved.get("headPortrait").getAsString(), SPUtils.getHead());
    }

    /** The edit screen asks for a nickname and an industry and sends nothing until both are there. */
    @Test
    public void saveAsksForMissingNicknameAndIndustry() {
        String uid = registerUser("13812345679", "123456");
        call("loginController/completeInformation", "{userId:'" + uid + "', nickname:'老王', sex:1, birthday:'1990年01月02日', industry:''}");
        loginAs(uid);
        RegisterInfoActivity edit = start(RegisterInfoActivity.class, null);

        // With the stored industry empty, the first save stops at the industry check.
        click(edit, R.id.fl_toolbar_right);
        assertEquals("请选择关注行业", ShadowToast.getTextOfLatestToast());
        // A nickname of spaces counts as missing, and the nickname is checked before the industry,
        // so this prompt now comes first.
        type(edit, R.id.et_name, "  ");
        click(edit, R.id.fl_toolbar_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Neither rejected save reached the server, so the seeded nickname is unchanged.
        assertEquals("老王", user(uid).get("nickname").getAsString());
    }

    /** Without a network the edit screen still works: save asks for an industry, whose list says it failed. */
    @Test
    public void withoutNetworkSaveStillAsksForAnIndustry() {
        loginAs(registerUser("13812345670", "123456"));
        noNetwork();
        RegisterInfoActivity edit = start(RegisterInfoActivity.class, null);
        type(edit, R.id.et_name, "老王");
        click(edit, R.id.rl_sex);
        pick(edit, 0);
        click(edit, R.id.rl_birthday);
        pick(edit, 1985, 6, 15);
        click(edit, R.id.fl_toolbar_right);
        // The local checks still run offline, and the missing industry is the first to fail.
        assertEquals("请选择关注行业", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) edit.findViewById(R.id.tfl_attention)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pickIndustries = shadowOf(edit).getNextStartedActivityForResult();
        // Toasts are reset so the toast checked below can only come from the industry screen.
        ShadowToast.reset();
        Robolectric.buildActivity(AttentionBusinessActivity.class, pickIndustries.intent).setup();
        settle();
        // The failed load of the industry list leaves no loading indicator up and shows the
        // load-failed toast.
        assertFalse(loadingShown());
        assertEquals("数据加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
