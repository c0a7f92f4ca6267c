/*
 * Tests the choose tab of the main screen without logging in. The goods page lists chosen goods
 * whose collect count is reloaded both by a pull and by tapping the bottom tab again. The platform
 * page lists recommended shops. Rows on both pages open detail screens carrying the ids the
 * assertions expect, and pages are found among the child fragments by class.
 */
package com.sh.hardware.hardware.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.activity.MainActivity;
import com.sh.hardware.hardware.activity.ShopDetailsActivity;

import org.junit.Test;

/** J21: the choose tab: chosen goods and platform-recommended shops, pull to refresh, reselect reloads, rows open. */
public class ChooseGoodsFragmentTest extends AppTestBase {

    @Test
    public void chooseTabListsGoodsAndShopsThatOpen() {
        // The user is registered but not logged in; the id is used only for the server's collect
        // and uncollect calls.
        String uid = registerUser("13900000021", "123456");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_choose);
        Fragment choose = main.getSupportFragmentManager().findFragmentByTag("ChooseFragment");
        View goodsPage = page(choose, ChooseGoodsListFragment.class);
        RecyclerView goods = goodsPage.findViewById(R.id.swipe_target);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("史丹利活动扳手10寸", text(goods, 0, R.id.tv_goods_name));
        assertEquals("恒通五金店", text(goods, 0, R.id.tv_goods_shop));
        assertEquals("北京市朝阳区建国路88号", text(goods, 0, R.id.tv_goods_address));
        assertEquals("2018/04/02", text(goods, 0, R.id.tv_goods_date));
        // The first goods starts at 6 collectors, which the steps below raise to 7 and bring back.
        assertEquals("6人收藏", text(goods, 0, R.id.tv_goods_collect));

        // Someone collects the first goods: a pull shows it, and so does tapping the tab again.
        call("homePageController/collectCommodity", "{\"userId\":\"" + uid + "\",\"commodityId\":\"101\"}");
        SwipeToLoadLayout swipe = goodsPage.findViewById(R.id.swipe_layout);
        pull(swipe);
        assertFalse(swipe.isRefreshing());
        // The pull fetched the count of 7 from the server.
        assertEquals("7人收藏", text(goods, 0, R.id.tv_goods_collect));
        call("homePageController/uncollectCommodity", "{\"userId\":\"" + uid + "\",\"commodityId\":\"101\"}");
        // Tapping the already selected bottom tab reloads the list and shows 6 again, with no
        // pull.
        click(main, R.id.ll_choose);
        assertEquals("6人收藏", text(goods, 0, R.id.tv_goods_collect));

        clickRow(goods, 1);
        // The second goods row opens goods id "104".
        assertEquals("104", next(main, GoodsDetailsActivity.class).getIntent().getStringExtra("Goods_Id"));

        ((ViewGroup) ((ViewGroup) choose.getView().findViewById(R.id.stl_tab)).getChildAt(0)).getChildAt(1).performClick();
        settle();
        RecyclerView shops = page(choose, ChoosePlatformFragment.class).findViewById(R.id.swipe_target);
        assertEquals(2, shops.getAdapter().getItemCount());
        assertEquals("紧固件一站采购", text(shops, 1, R.id.tv_poster_title));
        assertEquals("京达紧固件商城", text(shops, 1, R.id.tv_poster_details));
        clickRow(shops, 1);
        // The second shop row opens ShopDetailsActivity with Shop_Id "3".
        assertEquals("3", next(main, ShopDetailsActivity.class).getIntent().getStringExtra("Shop_Id"));
    }

    private static View page(Fragment parent, Class<?> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // Returns the view of the first child fragment of the given class and throws
            // AssertionError if there is none.
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
