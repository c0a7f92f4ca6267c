/*
 * Tests the ask-to-buy tab of the main screen through openTab, using requests, shops and shop
 * notes created by AskFixtures. For the buyer, the list shows their own requests newest first. A
 * user without a shop cannot switch to the second tab. A shop owner on the second tab sees only
 * the requests the shop has noted. The toolbar's right button opens a different screen depending
 * on which tab is current.
 */
package com.sh.hardware.hardware.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.AskFixtures;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.MainActivity;
import com.sh.hardware.hardware.activity.OtherAskBuyActivity;
import com.sh.hardware.hardware.activity.PublishActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J22: the ask-to-buy tab (fourth tab of the main screen): my requests, requests to my shop. */
public class AskToBuyFragmentTest extends AppTestBase {

    /** The main screen with the ask-to-buy tab open, as a signed-in user taps it. */
    static View openTab(MainActivity main) {
        // Clicks the bottom tab, then finds the fragment by the tag "AskToBuyFragment" and returns
        // its root view.
        click(main, R.id.ll_ask_buy);
        return main.getSupportFragmentManager().findFragmentByTag("AskToBuyFragment").getView();
    }

    static void tap(View view) {
        // Clicks and then calls settle() before the caller reads the views again.
        view.performClick();
        settle();
    }

    @Test
    public void myRequestsThenPublish() {
        String uid = registerUser("13811110001", "123456");
        AskFixtures.publish(uid, "扳手", 3);
        AskFixtures.publish(uid, "钳子", 5);
        loginAs(uid);
        MainActivity main = start(MainActivity.class, null);
        View tab = openTab(main);

        String text = screenText(main);
        // The pliers request was published second and must appear before the wrench request.
        assertTrue(text, text.contains("名称：钳子") && text.indexOf("名称：钳子") < text.indexOf("名称：扳手"));
        assertTrue(text, text.contains("描述：要扳手"));
        tap(tab.findViewById(R.id.fl_toolbar_right));
        assertTrue(screenText(next(main, PublishActivity.class)).startsWith("发布求购"));
    }

    @Test
    public void shopTabNeedsAShop() {
        loginAs(registerUser("13811110001", "123456"));
        MainActivity main = start(MainActivity.class, null);
        View tab = openTab(main);

        // The second tab of stl_tab. For a user without a shop it shows a toast, and the pager and
        // tab selection stay on the first tab.
        tap(((ViewGroup) tab.findViewById(R.id.stl_tab)).getChildAt(1));
        assertEquals("您还没有成为商家", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager) tab.findViewById(R.id.vp_ask)).getCurrentItem());
        assertTrue(((ViewGroup) tab.findViewById(R.id.stl_tab)).getChildAt(0).isSelected());
        // From the first tab, the toolbar button opens the publish screen.
        tap(tab.findViewById(R.id.fl_toolbar_right));
        next(main, PublishActivity.class);
    }

    @Test
    public void shopSeesTheRequestsItAnswered() {
        String buyer = registerUser("13811110001", "123456");
        // Three requests are made, and the new shop notes only the first two.
        String wrench = AskFixtures.publish(buyer, "扳手", 3);
        String pliers = AskFixtures.publish(buyer, "钳子", 5);
        AskFixtures.publish(buyer, "锤子", 5);
        String owner = registerUser("13811110002", "123456");
        String shop = AskFixtures.addShop(owner, "新店");
        AskFixtures.note(wrench, shop, "商家", "有货");
        AskFixtures.note(pliers, shop, "商家", "有货");
        loginAs(owner);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        View tab = openTab(main);

        tap(((ViewGroup) tab.findViewById(R.id.stl_tab)).getChildAt(1));
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.vp_ask)).getCurrentItem());
        String text = screenText(main);
        assertTrue(text, text.contains("所有求购") && text.contains("名称：钳子") && text.contains("名称：扳手"));
        // The hammer request was never noted by the shop, so it must not be listed.
        assertFalse(text, text.contains("名称：锤子"));
        // On the shop tab, the same toolbar button opens OtherAskBuyActivity instead of the
        // publish screen.
        tap(tab.findViewById(R.id.fl_toolbar_right));
        next(main, OtherAskBuyActivity.class);
    }
}
