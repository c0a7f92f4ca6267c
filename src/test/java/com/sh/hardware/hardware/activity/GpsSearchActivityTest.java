/*
 * Opens the search behind a home navigation entry and checks its city label and hot keyword tags.
 * It then searches by typed text and by tapped tag, and changes the city through the address
 * drawer, which changes what the same tag finds. The tests run on a screen 4000dp tall, set by the
 * class's Config qualifier.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J13: a home navigation entry opens its search: hot keyword tags, the city drawer, search by navigation. */
@Config(qualifiers = "h4000dp")
public class GpsSearchActivityTest extends AppTestBase {

    @Test
    public void navigationSearchByKeywordTagAndCity() {
        MainActivity main = start(MainActivity.class, null);
        ((RecyclerView) main.findViewById(R.id.rv_gps)).getChildAt(0).performClick();
        GpsSearchActivity gps = next(main, GpsSearchActivity.class);
        assertEquals("北京市", text(gps, R.id.tv_address));
        ViewGroup tags = gps.findViewById(R.id.tfl_gps);
        assertEquals("扳手 钢丝钳 螺丝刀", tagTexts(tags));

        type(gps, R.id.et_search, "史丹利");
        click(gps, R.id.tv_search);
        SearchDetailsActivity results = next(gps, SearchDetailsActivity.class);
        // The typed keyword in 北京市 finds two goods; the names are read with the search details
        // test's helper.
        assertEquals("史丹利活动扳手10寸 钢丝钳8寸", SearchDetailsActivityTest.names(results));

        click(gps, R.id.ll_address);
        // After 上海市 is chosen, tapping the first tag (扳手) finds only 内六角扳手套装, so the city is part
        // of a tag search.
        SearchDetailsActivityTest.chooseTwice(gps.findViewById(R.id.as_address), "上海市");
        assertEquals("上海市", text(gps, R.id.tv_address));
        tags.getChildAt(0).performClick();
        results = next(gps, SearchDetailsActivity.class);
        assertEquals("内六角扳手套装", SearchDetailsActivityTest.names(results));
    }

    @Test
    public void emptySearchBoxIsRefused() {
        MainActivity main = start(MainActivity.class, null);
        ((RecyclerView) main.findViewById(R.id.rv_gps)).getChildAt(1).performClick();
        GpsSearchActivity gps = next(main, GpsSearchActivity.class);
        click(gps, R.id.tv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gps).getNextStartedActivity());
    }

    private static String text(GpsSearchActivity gps, int id) {
        return ((TextView) gps.findViewById(id)).getText().toString();
    }

    /**
     * Joins each tag's tv_name text with single spaces, without a leading space; it returns an
     * empty string when there are no tags.
     */
    private static String tagTexts(ViewGroup tags) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView name = tags.getChildAt(i).findViewById(R.id.tv_name);
            out.append(out.length() > 0 ? " " : "").append(name.getText());
        }
        return out.toString();
    }
}
