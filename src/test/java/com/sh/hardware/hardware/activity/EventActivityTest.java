/*
 * Follows the home activity marquee to EventActivity. There the list holds two entries from the
 * server replacement, a pull refresh must start and end, and tapping row 1 opens
 * ShopDetailsActivity for that row's shop.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;

/** J18: the home activity marquee → the activity list, pull to refresh, a row opens the shop running it. */
public class EventActivityTest extends AppTestBase {

    @Test
    public void marqueeOpensActivitiesAndARowOpensItsShop() {
        MainActivity main = start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.mv_activity)).getChildAt(0).performClick();
        EventActivity events = next(main, EventActivity.class);

        RecyclerView list = events.findViewById(R.id.swipe_target);
        assertEquals(2, list.getAdapter().getItemCount());
        String text = screenText(events);
        assertTrue(text, text.contains("精选活动") && text.contains("恒通五金店满300减30"));

        SwipeToLoadLayout swipe = events.findViewById(R.id.swipe_layout);
        pull(swipe);
        // pull already asserted that a refresh started; this checks that settle let it finish.
        assertFalse(swipe.isRefreshing());

        clickRow(list, 1);
        // Row 1 is the second entry, whose shop id on the server replacement is "2".
        assertEquals("2", next(events, ShopDetailsActivity.class).getIntent().getStringExtra("Shop_Id"));
    }
}
