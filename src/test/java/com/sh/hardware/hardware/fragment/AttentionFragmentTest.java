/*
 * Tests the attention tab of the main screen for a logged-in user. Its child fragments are told
 * apart by an int argument. The reminders page lists goods from the user's industries and opens
 * goods details. The news page opens an article whose WebView URL is then fetched from the test
 * server. The second test checks that failed loads still stop the pull-to-refresh header and keep
 * the rows already shown.
 */
package com.sh.hardware.hardware.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.BusinessNewsActivity;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.activity.MainActivity;
import com.sh.hardware.hardware.conn.Conn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J27: the attention tab (logged in): new-goods reminders of the user's industries, industry news, a news page. */
public class AttentionFragmentTest extends AppTestBase {

    @Test
    public void attentionTabShowsRemindersAndNewsThatOpen() {
        String uid = registerUser("13900000027", "123456");
        // Sets the user's industries on the server before login, so the reminders page lists goods
        // from those industries.
        call("loginController/completeInformation", "{\"userId\":\"" + uid + "\",\"industry\":\"五金工具,紧固件\"}");
        loginAs(uid);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_attention);
        Fragment attention = main.getSupportFragmentManager().findFragmentByTag("AttentionFragment");

        // Goods of the followed industries, newest first.
        RecyclerView reminders = page(attention, 0).findViewById(R.id.swipe_target);
        // Six reminder rows. The first row opens goods id "108".
        assertEquals(6, reminders.getAdapter().getItemCount());
        assertEquals("不锈钢抽芯铆钉", text(reminders, 0, R.id.tv_title));
        assertEquals("M8膨胀螺丝", text(reminders, 1, R.id.tv_title));
        clickRow(reminders, 0);
        assertEquals("108", next(main, GoodsDetailsActivity.class).getIntent().getStringExtra("Goods_Id"));

        ((ViewGroup) ((ViewGroup) attention.getView().findViewById(R.id.stl_tab)).getChildAt(0)).getChildAt(1).performClick();
        settle();
        RecyclerView news = page(attention, 1).findViewById(R.id.swipe_target);
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("电动工具锂电化趋势明显", text(news, 1, R.id.tv_title));
        clickRow(news, 1);
        BusinessNewsActivity article = next(main, BusinessNewsActivity.class);
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) article.findViewById(R.id.fl_web)).getChildAt(0)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Conn.Business_News_Url + "2", url);
        // Removes the server base from the URL so the relative path can be passed to send(). The
        // returned page must contain the article's title.
        String page = send(url.substring(server.base().length()), "");
        assertTrue(page, page.contains("电动工具锂电化趋势明显"));
    }

    @Test
    public void aFailedLoadStopsTheRefreshHeader() {
        loginAs("99999"); // an account the server no longer has: it answers failure
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_attention);
        Fragment attention = main.getSupportFragmentManager().findFragmentByTag("AttentionFragment");
        // This pull goes to a server that answers failure for this account, and the header must
        // still stop.
        SwipeToLoadLayout reminders = page(attention, 0).findViewById(R.id.swipe_layout);
        pull(reminders);
        assertFalse(reminders.isRefreshing());

        // With the network off, the news pull fails with a toast but keeps the 3 rows loaded
        // earlier.
        noNetwork();
        SwipeToLoadLayout news = page(attention, 1).findViewById(R.id.swipe_layout);
        pull(news);
        assertFalse(news.isRefreshing());
        assertEquals("数据加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((RecyclerView) news.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        // Clears toasts so the next assertion sees only the toast from the reminders pull.
        ShadowToast.reset();
        pull(reminders);
        assertFalse(reminders.isRefreshing());
        assertEquals("数据加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    private static View page(Fragment parent, int type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // Matches child fragments on the int stored under the "AttentionFragment" key: 36866
            // for type 0 and 36867 for any other type. Throws AssertionError when no child
            // fragment matches.
            if (f.getArguments().getInt("AttentionFragment") == (type == 0 ? 36866 : 36867)) return f.getView();
        }
        throw new AssertionError("no page " + type);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Reads a field of a visible row; a row not laid out gives a null holder.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
