/*
 * Covers the platform activity opened from the home banner. The first banner page carries
 * Carousel_Id "1", which loads a list of three shops. A pull to refresh must always end the
 * refreshing state, including when every shop lacks its label field and when there is no network.
 * A row tap opens its shop. An id the server does not know ends in the server's message and an
 * empty list.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.conn.Conn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J17: the home banner's platform activity → its shops (Carousel_Id), pull to refresh, a row opens its shop. */
public class PlatformActivityTest extends AppTestBase {

    @Test
    public void platformBannerOpensItsShops() {
        MainActivity main = start(MainActivity.class, null);
        // The banner's first child is the ViewPager. Its page 0 is the one a fresh main screen
        // shows, and tapping it opens the platform screen.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(0, pages.getCurrentItem());
        pages.getChildAt(0).performClick();
        PlatformActivity platform = next(main, PlatformActivity.class);
        assertEquals("1", platform.getIntent().getStringExtra("Carousel_Id"));

        RecyclerView list = platform.findViewById(R.id.swipe_target);
        // Carousel "1" has three shops on the test server.
        assertEquals(3, list.getAdapter().getItemCount());
        String text = screenText(platform);
        assertTrue(text, text.contains("平台活动") && text.contains("恒通五金店") && text.contains("沪安电动工具行"));

        SwipeToLoadLayout swipe = platform.findViewById(R.id.swipe_layout);
        pull(swipe);
        assertFalse(swipe.isRefreshing());

        // Row 1 is the shop with id "2", passed on as Shop_Id.
        clickRow(list, 1);
        assertEquals("2", next(platform, ShopDetailsActivity.class).getIntent().getStringExtra("Shop_Id"));
    }

    @Test
    public void shopsWithoutLabelStillShowAndNoNetworkStopsTheRefresh() {
        Bundle extras = new Bundle();
        extras.putString("Carousel_Id", "1");
        // Renaming the label key in the next reply leaves every shop without a label; all three
        // rows must still be listed.
        rewriteNext(Conn.Platform_Activity, s -> s.replace("\"label\"", "\"unlabelled\""));
        PlatformActivity platform = start(PlatformActivity.class, extras);
        assertEquals(3, ((RecyclerView) platform.findViewById(R.id.swipe_target)).getAdapter().getItemCount());

        // With the network off, the refresh fails but the header must still stop.
        noNetwork();
        SwipeToLoadLayout swipe = platform.findViewById(R.id.swipe_layout);
        pull(swipe);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void anActivityTheServerNoLongerHasShowsItsMessage() {
        Bundle extras = new Bundle();
        // Id "9" is not on the server, so the reply's message is toasted and no rows are added.
        extras.putString("Carousel_Id", "9");
        PlatformActivity platform = start(PlatformActivity.class, extras);
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) platform.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }
}
