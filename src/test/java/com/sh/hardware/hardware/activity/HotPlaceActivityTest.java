/*
 * Opens the hot places screen from the home screen and checks that its eight goods rows appear
 * under their city names. It pulls to refresh once with a normal answer and once with a refused
 * one. Finally it taps the first row and checks which goods it opens.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.conn.Conn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J14: home → hot places, every goods under its city, pull to refresh, a row opens its goods. */
public class HotPlaceActivityTest extends AppTestBase {

    @Test
    public void homeOpensHotPlacesAndARowOpensItsGoods() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_place);
        HotPlaceActivity places = next(main, HotPlaceActivity.class);

        RecyclerView list = places.findViewById(R.id.swipe_target);
        assertEquals(8, list.getAdapter().getItemCount());
        String text = screenText(places);
        assertTrue(text, text.contains("热门地区"));
        assertTrue(text, text.contains("北京市 | ") && text.contains("史丹利活动扳手10寸") && text.contains("恒通五金店"));

        SwipeToLoadLayout swipe = places.findViewById(R.id.swipe_layout);
        pull(swipe);
        assertFalse(swipe.isRefreshing());
        // The count stays at eight after a refresh, so reloaded rows replace the old ones rather
        // than being added after them.
        assertEquals(8, list.getAdapter().getItemCount());
        // The next Hot_Place request is refused; the refresh must still stop its spinner and toast
        // 服务器繁忙.
        answerNext(Conn.Hot_Place, REFUSED);
        pull(swipe);
        assertFalse(swipe.isRefreshing());
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());

        clickRow(list, 0);
        GoodsDetailsActivity goods = next(places, GoodsDetailsActivity.class);
        assertEquals("101", goods.getIntent().getStringExtra("Goods_Id"));
    }
}
