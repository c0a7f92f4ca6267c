/*
 * Checks MineCollectActivity, whose pager holds a goods page and a shop page of favourites.
 * Favourites are created on the server before login, and the screen is opened from the mine tab.
 * names reads the names a page's list shows. Uncollecting on a details screen opened from a page
 * must drop that entry from the page behind it.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J31: favourite goods and shops, each list reloading when a details screen collects or uncollects. */
public class MineCollectActivityTest extends AppTestBase {

    /** The names shown in the list of the given page of the pager. */
    static List<String> names(ViewPager pager, int page) {
        // Each page's list has the id swipe_target; only rows laid out as children are read, so
        // rows not laid out are not listed.
        RecyclerView list = ((ViewGroup) pager.getChildAt(page)).findViewById(R.id.swipe_target);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void favouritesShowGoodsAndShopsAndFollowTheDetailsScreens() {
        String uid = registerUser("13812345678", "123456");
        // Goods 101 and 104 and shops 1 and 2 exist on the test server; the asserts below expect
        // them in the listed order.
        for (String goods : new String[]{"101", "104"}) {
            call("homePageController/collectCommodity", "{userId:'" + uid + "', commodityId:'" + goods + "'}");
        }
        for (String shop : new String[]{"1", "2"}) {
            call("homePageController/collectShop", "{userId:'" + uid + "', shopId:'" + shop + "'}");
        }
        loginAs(uid);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, R.id.rl_mine_collect);
        MineCollectActivity collect = next(main, MineCollectActivity.class);
        ViewPager pager = collect.findViewById(R.id.vp_collect);
        assertEquals(List.of("博世冲击钻GSB13RE", "史丹利活动扳手10寸"), names(pager, 0));
        assertEquals(List.of("沪安电动工具行", "恒通五金店"), names(pager, 1));

        clickText(pager.getChildAt(0), "史丹利活动扳手10寸");
        GoodsDetailsActivity goods = next(collect, GoodsDetailsActivity.class);
        // The goods is a favourite, so this tap uncollects it, and page 0 loses that row without
        // reopening the screen.
        click(goods, R.id.iv_collect_goods);
        assertEquals(List.of("博世冲击钻GSB13RE"), names(pager, 0));

        clickText(pager.getChildAt(1), "恒通五金店");
        ShopDetailsActivity shop = next(collect, ShopDetailsActivity.class);
        // The same holds for shops: uncollecting here removes the row from page 1.
        click(shop, R.id.tv_collect);
        assertEquals(List.of("沪安电动工具行"), names(pager, 1));
    }
}
