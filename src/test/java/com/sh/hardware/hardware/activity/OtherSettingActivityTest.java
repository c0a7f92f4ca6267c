/*
 * Exercises the settings screen opened from the Mine tab. It covers the cache size and clearing,
 * the version label, the about and feedback screens, contacting support behind the CALL_PHONE
 * permission, and logging out. Robolectric does not run permission dialogs, so the tests pick up
 * the request the activity made and deliver the result to onRequestPermissionsResult themselves.
 * The logout test builds MainActivity through an ActivityController so it can hand the return
 * intent back to that same instance and check which tab is shown.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** J35: settings from the Mine tab (and J9: log out): cache size and clear, version, about us, feedback, contact support. */
public class OtherSettingActivityTest extends AppTestBase {

    /**
     * The one permission involved, used both to grant it in the shadow application and as the
     * permissions array passed back in the result.
     */
    private static final String[] CALL = {Manifest.permission.CALL_PHONE};

    @Test
    public void settingsFromMineTab() throws IOException {
        loginAs(registerUser("13933330001", "123456"));
        // A 3 KB file in the cache directory makes the shown cache size nonzero before clearing,
        // so the switch to "0K" shows the clear actually ran.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, R.id.iv_setting);
        OtherSettingActivity settings = next(main, OtherSettingActivity.class);
        assertEquals("1.0", text(settings, R.id.tv_version));
        assertNotEquals("0K", text(settings, R.id.tv_cache));

        click(settings, R.id.rl_cache);
        assertEquals("0K", text(settings, R.id.tv_cache));
        assertFalse(cached.exists());
        // The clear toast uses a custom view, so its text is read from the first child of that
        // view instead of with getTextOfLatestToast.
        assertEquals("清除成功", ((TextView) ((android.view.ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText());

        click(settings, R.id.tv_about_us);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals("公司名称：五金商城", text(about, R.id.tv_name));
        assertEquals("邮箱：service@hardware-shop.example", text(about, R.id.tv_email));

        click(settings, R.id.tv_help);
        HelpFeedbackActivity help = next(settings, HelpFeedbackActivity.class);
        type(help, R.id.et_content, "希望增加按品牌筛选");
        type(help, R.id.et_name, "王先生");
        type(help, R.id.et_phone, "13933330001");
        click(help, R.id.tv_commit);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // A successful submit both toasts and closes the feedback screen.
        assertTrue(help.isFinishing());

        // contact support: the call permission is asked for, granted, then the contacts show and the phone row dials
        click(settings, R.id.tv_service);
        // Tapping support asks for CALL_PHONE rather than opening the contacts at once.
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The permission is granted in the shadow application before the callback, so any
        // permission check the activity makes afterwards also finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL);
        // The result is delivered with the request code the activity used, which is the code its
        // callback matches on.
        settings.onRequestPermissionsResult(asked.requestCode, CALL, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        View contacts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("10000000000", ((TextView) contacts.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("100000000", ((TextView) contacts.findViewById(R.id.tv_qq)).getText().toString());
        contacts.findViewById(R.id.ll_phone).performClick();
        settle();
        // Tapping the phone row starts an ACTION_CALL intent to the number shown in the popup.
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10000000000", call.getDataString());
    }

    @Test
    public void refusedCallPermissionIsToldAndAskedAgain() {
        // No login is needed just to reach the support entry.
        OtherSettingActivity settings = start(OtherSettingActivity.class, null);
        click(settings, R.id.tv_service);
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        // the user refuses; the system will now show a reason before asking again
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CALL[0], true);
        settings.onRequestPermissionsResult(asked.requestCode, CALL, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.tv_service);
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The dialog's positive button issues a new request, so the last recorded request is a
        // different object from the first.
        assertNotSame(asked, shadowOf(settings).getLastRequestedPermission());
    }

    /**
     * Reads a TextView's text as a String, for equality assertions.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void exitClearsLoginAndReturnsToFirstTab() {
        loginAs(registerUser("13800000004", "pass04"));
        // Built through a controller instead of start so that newIntent can later be delivered to
        // this same MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        click(main, R.id.ll_mine);
        click(main, R.id.iv_setting);
        OtherSettingActivity settings = next(main, OtherSettingActivity.class);

        click(settings, R.id.btn_exit);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        // Confirming closes the popup and clears the stored login state.
        assertFalse(pop.isShowing());
        assertFalse(SPUtils.isLogin());

        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Delivers the return intent to the existing main screen instead of starting a new one, so
        // the tab checks below look at that instance.
        controller.newIntent(back);
        settle();
        assertTrue(main.findViewById(R.id.iv_index).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("IndexFragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("MineFragment").isVisible());

        // Logged out, the mine tab asks for a login again.
        click(main, R.id.ll_mine);
        // Once logged out, the Mine tab starts the login screen with Where_To_Login 1, the same
        // extra the register test passes when it opens login.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("Where_To_Login", 0));
    }
}
