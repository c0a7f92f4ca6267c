/*
 * Exercises the bottom tab bar of MainActivity: which tabs need a login, which fragment each tab
 * shows, the reload event a repeated tap posts, and which tab is kept after recreation. An Events
 * subscriber is registered on the default EventBus before each test and unregistered after. It
 * records by name each IndexReloadEvent, MineReloadEvent and LoginEvent posted in between.
 * openMain keeps the controller so tests can send new intents or recreate the activity, and shown
 * checks fragments by tag.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.event.IndexReloadEvent;
import com.sh.hardware.hardware.event.LoginEvent;
import com.sh.hardware.hardware.event.MineReloadEvent;
import com.sh.hardware.hardware.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J3: the bottom bar of MainActivity. */
public class MainActivityTest extends AppTestBase {

    /** The events the bar posts, by class name. */
    public static class Events {
        /**
         * Filled in arrival order; the tests compare it with List.of, so order and duplicates both
         * matter.
         */
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(IndexReloadEvent e) {
            got.add("IndexReload");
        }

        @Subscribe
        public void on(MineReloadEvent e) {
            got.add("MineReload");
        }

        @Subscribe
        public void on(LoginEvent e) {
            got.add("Login");
        }
    }

    /**
     * JUnit makes a new test object for each test method, so each test gets an empty list.
     */
    private final Events events = new Events();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    private static ActivityController<MainActivity> openMain() {
        // setup takes the activity through create, start, resume and visible; settle runs before
        // the activity is handed out.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /**
     * A fragment counts as shown only if one is found under the tag and it is visible; a hidden
     * fragment found by tag gives false.
     */
    private static boolean shown(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).isVisible();
    }

    @Test
    public void tabsAskForLoginThenOpenAfterLogin() throws Exception {
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        // The screen text must end with the five tab labels in order.
        assertTrue(screenText(main).endsWith("首页 | 精选 | 关注 | 求购 | 我的"));
        assertTrue(shown(main, "IndexFragment"));

        // Attention, ask-to-buy and mine each ask for a login with Where_To_Login 1, and the index
        // tab stays selected.
        for (int tab : new int[]{R.id.ll_attention, R.id.ll_ask_buy, R.id.ll_mine}) {
            click(main, tab);
            Intent ask = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), ask.getComponent().getClassName());
            assertEquals(1, ask.getIntExtra("Where_To_Login", 0));
            assertTrue(main.findViewById(R.id.iv_index).isSelected());
        }
        // The choose tab needs no login: nothing is started and its fragment is shown.
        click(main, R.id.ll_choose);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(main, "ChooseFragment"));

        // The user logs in on the screen the mine tab opened; LoginActivity then starts MainActivity,
        // which is singleTask, so the running one gets the intent.
        String uid = registerUser("13800000002", "pass02");
        click(main, R.id.ll_mine);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pwd, "pass02");
        click(login, R.id.btn_login);
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The manifest launch mode is checked because it is what allows handing this intent to the
        // running controller with newIntent instead of starting a second activity.
        ActivityInfo info = main.getPackageManager().getActivityInfo(back.getComponent(), PackageManager.GET_META_DATA);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        controller.newIntent(back);
        settle();
        // Receiving the new intent makes the running MainActivity post a LoginEvent.
        assertTrue(events.got.contains("Login"));

        // Now logged in, the mine tab opens in place and its fragment replaces the choose
        // fragment.
        click(main, R.id.ll_mine);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(main, "MineFragment"));
        assertFalse(shown(main, "ChooseFragment"));
        assertEquals(uid, SPUtils.getUid());
    }

    /** Tapping the shown tab reloads it; the shown tab, mine included, comes back after recreation. */
    @Test
    public void reselectReloadsAndTabSurvivesRecreation() {
        loginAs(registerUser("13800000003", "pass03"));
        ActivityController<MainActivity> controller = openMain();
        // Tapping index while index is already shown posts IndexReload.
        click(controller.get(), R.id.ll_index);
        assertEquals(List.of("IndexReload"), events.got);

        // Trace: the first mine tap switches tabs and posts nothing; the second lands on the shown
        // tab and posts MineReload.
        click(controller.get(), R.id.ll_mine);
        click(controller.get(), R.id.ll_mine);
        assertEquals(List.of("IndexReload", "MineReload"), events.got);

        // Cleared so the check after recreation sees only events that recreation itself posts.
        events.got.clear();
        controller.recreate();
        settle();
        MainActivity main = controller.get();
        assertTrue(main.findViewById(R.id.iv_mine).isSelected());
        assertTrue(shown(main, "MineFragment"));
        // Restoring the mine tab is not a reselect, so no reload event is posted.
        assertEquals(List.of(), events.got);
    }
}
