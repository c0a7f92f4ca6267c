/*
 * Drives the search entry from the home screen. Each tab shows its own hot words, and a search by
 * typed word, hot-word tag or history row starts the results screen with a TITLE extra and a
 * Search_type extra. Search_type equals the position of the tab shown. Typed searches are stored
 * in a history that a newly started search screen reads back. Clearing it hides the clear button
 * and persists. A blank box is refused.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.db.SearchHistoryDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J11: search entry with hot words per tab and a search history kept in SQLite. */
public class IndexSearchActivityTest extends AppTestBase {

    /** The history lives in a database the app keeps open across tests: each test starts without one. */
    @Before
    public void noHistory() {
        SearchHistoryDbHelper.getHelper(RuntimeEnvironment.getApplication()).clearAll();
    }

    @Test
    public void hotWordsTabsAndHistory() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tv_search);
        IndexSearchActivity search = next(main, IndexSearchActivity.class);
        // Tab 0's hot words show in the tag layout that also serves tfl_history.
        assertEquals("扳手 冲击钻 膨胀螺丝", texts(search, R.id.tfl_history));

        tab(search, 1);
        assertEquals("千斤顶 螺栓", texts(search, R.id.tfl_history));
        type(search, R.id.et_search, "螺栓");
        click(search, R.id.tv_search);
        // The search made on tab 1 carries type 1.
        assertSearch(search, "螺栓", 1);

        tab(search, 2);
        assertEquals("五金 电动工具", texts(search, R.id.tfl_history));
        ((ViewGroup) search.findViewById(R.id.tfl_history)).getChildAt(0).performClick();
        assertSearch(search, "五金", 2);

        tab(search, 0);
        // The surrounding spaces are trimmed: the search title, and the history entry, read 扳手.
        type(search, R.id.et_search, " 扳手 ");
        click(search, R.id.tv_search);
        assertSearch(search, "扳手", 0);
        // Only typed searches reach the history, oldest first: 螺栓, then 扳手. The tapped tag 五金 is
        // not stored.
        assertEquals("螺栓 扳手", texts(search, R.id.rv_history));

        // The history is read back from the database by the next search screen.
        IndexSearchActivity again = start(IndexSearchActivity.class, null);
        assertEquals("螺栓 扳手", texts(again, R.id.rv_history));
        ((RecyclerView) again.findViewById(R.id.rv_history)).getChildAt(1).performClick();
        assertSearch(again, "扳手", 0);
        click(again, R.id.tv_clear);
        assertEquals("", texts(again, R.id.rv_history));
        assertEquals(View.GONE, again.findViewById(R.id.tv_clear).getVisibility());
        // A third screen also starts empty, so the clearing reached the database.
        assertEquals("", texts(start(IndexSearchActivity.class, null), R.id.rv_history));
    }

    @Test
    public void emptySearchBoxIsRefused() {
        IndexSearchActivity search = start(IndexSearchActivity.class, null);
        // A box holding only spaces counts as empty: a toast appears, no screen starts and nothing
        // is stored.
        type(search, R.id.et_search, "  ");
        click(search, R.id.tv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("", texts(search, R.id.rv_history));
    }

    private static void tab(IndexSearchActivity search, int position) {
        ((ViewGroup) search.findViewById(R.id.stl_tab)).getChildAt(position).performClick();
        settle();
    }

    /**
     * Reads the next activity the search screen started; it fails if that is not the results
     * screen with the expected title and type.
     */
    private static void assertSearch(IndexSearchActivity search, String title, int type) {
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("TITLE"));
        assertEquals(type, intent.getIntExtra("Search_type", -1));
    }

    /** The word of each hot-word tag or history row, separated by spaces. */
    private static String texts(IndexSearchActivity search, int id) {
        ViewGroup group = search.findViewById(id);
        // History rows hold tv_history, while any other id is treated as a tag layout whose
        // children hold tv_name. An empty group yields an empty string.
        int textId = id == R.id.rv_history ? R.id.tv_history : R.id.tv_name;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.append(out.length() > 0 ? " " : "").append(((TextView) group.getChildAt(i).findViewById(textId)).getText());
        }
        return out.toString();
    }
}
