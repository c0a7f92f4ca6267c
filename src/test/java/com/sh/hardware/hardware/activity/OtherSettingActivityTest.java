package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J9: log out from settings (mine tab → settings → exit → confirm). */
public class OtherSettingActivityTest extends AppTestBase {

    @Test
    public void exitClearsLoginAndReturnsToFirstTab() {
        loginAs(registerUser("13800000004", "pass04"));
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
        assertFalse(pop.isShowing());
        assertFalse(SPUtils.isLogin());

        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back);
        settle();
        assertTrue(main.findViewById(R.id.iv_index).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("IndexFragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("MineFragment").isVisible());

        // Logged out, the mine tab asks for a login again.
        click(main, R.id.ll_mine);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("Where_To_Login", 0));
    }
}
