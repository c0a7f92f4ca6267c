/*
 * Tests the search results screen: sort tabs, the filter drawer (price, quantity, brand), the city
 * popup, searching again from the results box, paging, empty results and back. The three search
 * types passed as Search_type (0, 1 and 2) show goods, models and shops. The class-level qualifier
 * gives a 4000dp-tall screen so every result row is laid out as a child, which names reads.
 * copyGoods edits the test server's goods map through reflection to make more results than one
 * page holds.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.conn.Conn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import server.HardwareServer;

/** J12: search results with sort tabs, the filter drawer, the city popup and paging. */
@Config(qualifiers = "h4000dp")
public class SearchDetailsActivityTest extends AppTestBase {

    @Test
    public void goodsSortFilterCityAndOpen() {
        IndexSearchActivity entry = start(IndexSearchActivity.class, null);
        type(entry, R.id.et_search, "钢");
        click(entry, R.id.tv_search);
        SearchDetailsActivity results = next(entry, SearchDetailsActivity.class);
        // Default order; the ll_collect sort tab swaps the second and third goods.
        assertEquals("史丹利活动扳手10寸 钢丝钳8寸 M8膨胀螺丝 不锈钢抽芯铆钉", names(results));
        click(results, R.id.ll_collect);
        assertEquals("史丹利活动扳手10寸 M8膨胀螺丝 钢丝钳8寸 不锈钢抽芯铆钉", names(results));

        // The drawer slides open in drawing steps, which Robolectric does not run; its fields are
        // filled as they are.
        click(results, R.id.ll_filter);
        type(results, R.id.et_low_price, "1");
        type(results, R.id.et_high_price, "100");
        type(results, R.id.et_low_num, "15");
        type(results, R.id.et_high_num, "10000");
        click(results, R.id.btn_sure);
        // Price 1–100 together with quantity 15–10000 leaves only "钢丝钳8寸".
        assertEquals("钢丝钳8寸", names(results));

        for (int id : new int[]{R.id.et_low_price, R.id.et_high_price, R.id.et_low_num, R.id.et_high_num}) {
            // Clears the numeric filters so that the brand filter alone decides the next result.
            type(results, id, "");
        }
        type(results, R.id.et_brand, "晋亿");
        click(results, R.id.btn_sure);
        assertEquals("M8膨胀螺丝 不锈钢抽芯铆钉", names(results));

        type(results, R.id.et_brand, "");
        click(results, R.id.fl_address);
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Taps the province, then the city of the same name, after which the popup closes and the
        // label shows that city.
        chooseTwice(cities.getContentView(), "上海市");
        assertEquals("上海市", ((TextView) results.findViewById(R.id.tv_address)).getText().toString());
        assertFalse(cities.isShowing());
        type(results, R.id.et_search, "扳手");
        // Enter in the results box searches again, now within the chosen city, which leaves one
        // result.
        key(results, R.id.et_search, KeyEvent.KEYCODE_ENTER);
        assertEquals("内六角扳手套装", names(results));

        ((RecyclerView) results.findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        Intent goods = shadowOf(results).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The one row opens the goods with id "106".
        assertEquals("106", goods.getStringExtra("Goods_Id"));
    }

    @Test
    public void modelsAndShopsWithoutPrice() {
        // The first start's search is refused; the loading indicator must still be hidden
        // afterwards. The second start gets a normal reply.
        answerNext(Conn.Search_Model, REFUSED);
        start(SearchDetailsActivity.class, search("M", 1));
        assertFalse(loadingShown());
        SearchDetailsActivity models = start(SearchDetailsActivity.class, search("M", 1));
        assertEquals("恒通五金店 京达紧固件商城", names(models));
        // The model search (type 1) hides both price sections.
        assertEquals(View.GONE, models.findViewById(R.id.ll_price).getVisibility());
        assertEquals(View.GONE, models.findViewById(R.id.ll_price_num).getVisibility());
        SearchDetailsActivity shops = start(SearchDetailsActivity.class, search("工具", 2));
        assertEquals("恒通五金店 沪安电动工具行", names(shops));
        ((RecyclerView) shops.findViewById(R.id.swipe_target)).getChildAt(1).performClick();
        Intent shop = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("Shop_Id"));
    }

    @Test
    public void loadMoreByPage() throws Exception {
        // Eleven copies are added to the seed data's two "扳手" goods, giving 13 results: page one
        // shows 10, one pull up adds 3, and the next pull finds nothing and toasts.
        copyGoods("101", 11);
        SearchDetailsActivity results = start(SearchDetailsActivity.class, search("扳手", 0));
        RecyclerView list = results.findViewById(R.id.swipe_target);
        assertEquals(10, list.getChildCount());
        pullUp(results.findViewById(R.id.swipe_layout));
        assertEquals(13, list.getChildCount());
        pullUp(results.findViewById(R.id.swipe_layout));
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(13, list.getChildCount());
    }

    @Test
    public void emptySearchBoxNoResultAndBack() {
        SearchDetailsActivity results = start(SearchDetailsActivity.class, search("扳手", 0));
        type(results, R.id.et_search, " ");
        key(results, R.id.et_search, KeyEvent.KEYCODE_ENTER);
        // A blank query is refused with a toast and the earlier results stay.
        assertEquals("请输入要搜索的商品", ShadowToast.getTextOfLatestToast());
        assertEquals("史丹利活动扳手10寸 内六角扳手套装", names(results));

        type(results, R.id.et_search, "没有这种货");
        key(results, R.id.et_search, KeyEvent.KEYCODE_ENTER);
        RecyclerView list = results.findViewById(R.id.swipe_target);
        // With no match, the old rows are gone, one child is left and the tv_empty view shows.
        assertEquals(1, list.getChildCount());
        assertEquals(View.VISIBLE, results.findViewById(R.id.tv_empty).getVisibility());

        // Back leaves the screen without searching again.
        type(results, R.id.et_search, "扳手");
        // Back closes the screen, and the list still has one child, so no new search ran.
        key(results, R.id.et_search, KeyEvent.KEYCODE_BACK);
        assertTrue(results.isFinishing());
        assertEquals(1, list.getChildCount());
    }

    /**
     * Builds the extras for a direct start: TITLE is the query and Search_type picks the kind of
     * result.
     */
    private static Bundle search(String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putInt("Search_type", type);
        return bundle;
    }

    /** Adds copies of a seed goods item to the server's state: one result page holds 10 and the seed has 8 goods. */
    @SuppressWarnings("unchecked")
    private static void copyGoods(String id, int copies) throws Exception {
        // The server keeps its data in a private api object; reflection reaches that object and
        // its goods map.
        Field apiField = HardwareServer.class.getDeclaredField("api");
        apiField.setAccessible(true);
        Object api = apiField.get(server);
        Field goodsField = api.getClass().getDeclaredField("goods");
        goodsField.setAccessible(true);
        // Locks the api object while changing the map, the same monitor any synchronized server
        // code on that object uses.
        synchronized (api) {
            Map<String, JsonObject> goods = (Map<String, JsonObject>) goodsField.get(api);
            for (int i = 1; i <= copies; i++) {
                // deepCopy keeps the seed item unchanged; the copies get ids "101-1" to "101-11"
                // and are stored under those ids.
                JsonObject copy = goods.get(id).deepCopy();
                copy.addProperty("id", id + "-" + i);
                goods.put(id + "-" + i, copy);
            }
        }
    }

    /** A finger drags the list up from its bottom and lets go. */
    private static void pullUp(View layout) {
        // The touch goes down 10 px above the bottom at the middle of the width, moves up 30 px
        // and then 400 px, and lifts, all within 30 ms of one start time.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 30, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 400, 0));
        settle();
    }

    /** The goods names in the result list, in order. */
    static String names(SearchDetailsActivity results) {
        RecyclerView list = results.findViewById(R.id.swipe_target);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_goods_name);
            // A row without a goods name view is written as "?", so unexpected rows still show up
            // in the result.
            out.append(out.length() > 0 ? " " : "").append(name == null ? "?" : name.getText());
        }
        return out.toString();
    }

    /** Presses and releases a key in the focused view. */
    static void key(SearchDetailsActivity activity, int focus, int keyCode) {
        // Focusing the box first sends the key events to it.
        activity.findViewById(focus).requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        settle();
    }

    /** In a province/city picker, taps the province, then the city of the same name. */
    static void chooseTwice(View picker, String name) {
        for (int round = 0; round < 2; round++) {
            // Each round waits up to 5 seconds for the wanted row, settling between checks,
            // because the list may fill in later. If the row never appears, performClick on null
            // ends the test with an exception.
            long end = System.currentTimeMillis() + 5000;
            View row = null;
            while (row == null && System.currentTimeMillis() < end) {
                settle();
                // The RecyclerView is looked up again on each check, since the first tap can
                // change the list the picker shows.
                row = row(list(picker), name);
            }
            row.performClick();
            settle();
        }
    }

    private static RecyclerView list(View view) {
        // A depth-first search that returns the first RecyclerView found in the view tree, or null
        // if there is none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.item_address_tv);
            // contentEquals compares the name with the CharSequence that getText returns, without
            // first turning it into a String.
            if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
