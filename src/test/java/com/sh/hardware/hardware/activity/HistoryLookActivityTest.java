/*
 * Opens two goods screens and then two shop screens while logged in, then reaches the history
 * screen from the Mine tab. It checks that each pager page lists what was viewed, newest first.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;

import java.util.List;

/** J32: the goods and shops whose details the user opened, the latest first. */
public class HistoryLookActivityTest extends AppTestBase {

    /**
     * Starting a details screen with its id extra is enough to record a view; nothing on it is
     * tapped.
     */
    private static void view(Class<? extends Activity> details, String key, String id) {
        Bundle extras = new Bundle();
        extras.putString(key, id);
        start(details, extras);
    }

    @Test
    public void viewedGoodsAndShopsAreListed() {
        loginAs(registerUser("13812345678", "123456"));
        view(GoodsDetailsActivity.class, "Goods_Id", "107");
        view(GoodsDetailsActivity.class, "Goods_Id", "102");
        view(ShopDetailsActivity.class, "Shop_Id", "3");
        view(ShopDetailsActivity.class, "Shop_Id", "2");

        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, R.id.rl_history);
        HistoryLookActivity history = next(main, HistoryLookActivity.class);
        ViewPager pager = history.findViewById(R.id.vp_history);
        // Goods 102 was opened after 107, so it heads page 0; shop 2 was opened after shop 3, so
        // it heads page 1. The names are read with the favourites test's pager helper.
        assertEquals(List.of("钢丝钳8寸", "M8膨胀螺丝"), MineCollectActivityTest.names(pager, 0));
        assertEquals(List.of("沪安电动工具行", "京达紧固件商城"), MineCollectActivityTest.names(pager, 1));
    }
}
