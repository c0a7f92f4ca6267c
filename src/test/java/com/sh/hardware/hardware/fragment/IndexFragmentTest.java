/*
 * Drives the home tab of MainActivity. It checks the located city and the served data, taps
 * navigation, banner and activity entries, and reads each launched Intent. It then reloads twice:
 * once by a pull-down and once by an IndexReloadEvent. The city follows the hardware.location.city
 * system property, which the tests set before a reload. Clicks and started() checks must
 * alternate, because each check takes one launch off the queue.
 */
package com.sh.hardware.hardware.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.EventActivity;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.activity.GpsSearchActivity;
import com.sh.hardware.hardware.activity.MainActivity;
import com.sh.hardware.hardware.activity.PlatformActivity;
import com.sh.hardware.hardware.activity.ShopDetailsActivity;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.event.IndexReloadEvent;
import com.sh.hardware.hardware.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

/** J10: the home tab shows the located city, the navigation grid, banner, hot goods and activities. */
public class IndexFragmentTest extends AppTestBase {

    /**
     * System properties live for the whole JVM, so a city set in a test would otherwise reach
     * later tests that expect the default.
     */
    @After
    public void locateDefault() {
        System.clearProperty("hardware.location.city");
    }

    @Test
    public void homeShowsDataOpensEntriesAndReloads() {
        MainActivity main = start(MainActivity.class, null);
        String screen = screenText(main);
        assertEquals("北京市", text(main, R.id.tv_address));
        assertEquals("北京市", SPUtils.getAddress());
        assertEquals(true, screen.contains("五金工具 | 电动工具 | 紧固件 | 恒通五金店满300减30"));
        assertEquals(true, screen.contains("史丹利活动扳手10寸"));
        assertEquals(true, screen.contains("M8膨胀螺丝"));
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_normal)).getAdapter().getItemCount());

        ((RecyclerView) main.findViewById(R.id.rv_gps)).getChildAt(1).performClick();
        // getChildAt(1) is the second navigation cell, so the Intent carries the second label and
        // the id 2.
        Intent intent = started(main, GpsSearchActivity.class);
        assertEquals("电动工具", intent.getStringExtra("TITLE"));
        assertEquals("2", intent.getStringExtra("Gps_Id"));

        // Pages 0, 1 and 2 hold banners of three kinds, and each opens its own screen with its own
        // id extra.
        clickBanner(main, 0);
        assertEquals("1", started(main, PlatformActivity.class).getStringExtra("Carousel_Id"));
        clickBanner(main, 1);
        assertEquals("104", started(main, GoodsDetailsActivity.class).getStringExtra("Goods_Id"));
        clickBanner(main, 2);
        assertEquals("3", started(main, ShopDetailsActivity.class).getStringExtra("Shop_Id"));

        ((ViewGroup) main.findViewById(R.id.mv_activity)).getChildAt(0).performClick();
        started(main, EventActivity.class);

        // The new city appears only after a reload, triggered here by pulling down swipe_layout.
        System.setProperty("hardware.location.city", "上海市");
        pullDown(main.findViewById(R.id.swipe_layout));
        assertEquals("上海市", text(main, R.id.tv_address));
        assertEquals("上海市", SPUtils.getAddress());

        System.setProperty("hardware.location.city", "广州市");
        // Posting the event reloads the tab without any gesture.
        EventBus.getDefault().post(new IndexReloadEvent());
        settle();
        assertEquals("广州市", text(main, R.id.tv_address));
    }

    /** A banner of a kind the app does not know opens nothing; a refused reload takes the spinners down. */
    @Test
    public void unknownBannerOpensNothingAndRefusedReloadEnds() {
        // Renames the kind of the third banner in the next Index response only, so page 2 carries
        // a kind that opens no screen.
        rewriteNext(Conn.Index, s -> s.replace("商家活动", "新店开业"));
        MainActivity main = start(MainActivity.class, null);
        clickBanner(main, 2);
        assertNull(shadowOf(main).getNextStartedActivity());

        // The reload started by the pull-down is refused, yet the loading indicator and the swipe
        // spinner must still end.
        answerNext(Conn.Index, REFUSED);
        SwipeToLoadLayout swipe = main.findViewById(R.id.swipe_layout);
        pullDown(swipe);
        assertFalse(loadingShown());
        assertFalse(swipe.isRefreshing());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * When nothing was launched, getNextStartedActivity returns null, so this fails with a
     * NullPointerException rather than an assertion message.
     */
    private static Intent started(MainActivity main, Class<?> expected) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Swipes the banner to the page and taps it. */
    private static void clickBanner(MainActivity main, int page) {
        // Assumes the banner's first child is its ViewPager; the cast fails otherwise.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(page, false);
        settle();
        // Neighbouring pages are children too, and the shown one starts where the pager has
        // scrolled to. For example, page 2 of a 300-pixel-wide pager has left 600 and scrollX 600.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("banner page " + page + " not shown");
    }

    /** A finger pulls the page down from its top and lets go. */
    private static void pullDown(View layout) {
        // With the SwipeToLoadLayout in this document and a touch slop under 30, the move to 40
        // starts the drag from 40. The move to 400 then gives offset (400 - 40) * 0.5 = 180, which
        // must reach the header's height for the release to refresh.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 40, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 400, 0));
        settle();
    }
}
