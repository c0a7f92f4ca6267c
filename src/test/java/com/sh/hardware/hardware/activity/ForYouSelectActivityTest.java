/*
 * Drives the picks screen from the home screen: tapping the picks entry opens it, and its list
 * size and text are checked against the server's data. A pull to refresh must end with the spinner
 * stopped. Tapping rows checks which details screen each one opens and which id extra it carries.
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

/** J16: home → picked for you; a shop pick opens the shop, a goods pick the goods; pull to refresh. */
public class ForYouSelectActivityTest extends AppTestBase {

    @Test
    public void homeOpensPicksAndEachOpensItsShopOrGoods() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_select);
        ForYouSelectActivity picks = next(main, ForYouSelectActivity.class);
        RecyclerView list = picks.findViewById(R.id.swipe_target);
        assertEquals(3, list.getAdapter().getItemCount());
        String text = screenText(picks);
        assertTrue(text, text.contains("电动工具专场 | 品牌电动工具，正品保障"));

        SwipeToLoadLayout swipe = picks.findViewById(R.id.swipe_layout);
        pull(swipe);
        assertFalse(swipe.isRefreshing());

        // Row 0 is a shop pick, so it must start the shop screen carrying Shop_Id 2. Row 1 is a
        // goods pick and must carry Goods_Id 101.
        clickRow(list, 0);
        assertEquals("2", next(picks, ShopDetailsActivity.class).getIntent().getStringExtra("Shop_Id"));
        clickRow(list, 1);
        assertEquals("101", next(picks, GoodsDetailsActivity.class).getIntent().getStringExtra("Goods_Id"));
    }
}
