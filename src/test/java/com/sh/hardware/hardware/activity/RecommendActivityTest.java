/*
 * Covers the recommendation screen for new and hot goods. Each is opened from its own home entry,
 * and the two show different lists and titles. A refresh replaces the list rather than adding to
 * it. Each screen's refresh must also end when the network is gone.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;

/** J15: home → new or hot recommendations (TITLE picks which), pull to refresh, a row opens its goods. */
public class RecommendActivityTest extends AppTestBase {

    @Test
    public void titlePicksNewOrHotGoodsAndARowOpensItsGoods() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_new);
        RecommendActivity fresh = next(main, RecommendActivity.class);
        RecyclerView list = fresh.findViewById(R.id.swipe_target);
        // The new-goods list shows all eight seed goods.
        assertEquals(8, list.getAdapter().getItemCount());
        String text = screenText(fresh);
        assertTrue(text, text.startsWith("新品推荐 | 不锈钢抽芯铆钉"));

        SwipeToLoadLayout swipe = fresh.findViewById(R.id.swipe_layout);
        pull(swipe);
        assertFalse(swipe.isRefreshing());
        // A refresh reloads the same eight rather than adding to them.
        assertEquals(8, list.getAdapter().getItemCount());
        clickRow(list, 0);
        // The first row opens the goods with id "108".
        assertEquals("108", next(fresh, GoodsDetailsActivity.class).getIntent().getStringExtra("Goods_Id"));

        click(main, R.id.ll_recommend);
        RecommendActivity hot = next(main, RecommendActivity.class);
        // The hot list is a different set of four goods.
        assertEquals(4, ((RecyclerView) hot.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        text = screenText(hot);
        assertTrue(text, text.startsWith("热门推荐 | 史丹利活动扳手10寸"));

        // The network goes off while both screens are still alive; each one's pull must still stop
        // its header.
        noNetwork();
        pull(swipe);
        assertFalse(swipe.isRefreshing());
        SwipeToLoadLayout hotSwipe = hot.findViewById(R.id.swipe_layout);
        pull(hotSwipe);
        assertFalse(hotSwipe.isRefreshing());
    }
}
