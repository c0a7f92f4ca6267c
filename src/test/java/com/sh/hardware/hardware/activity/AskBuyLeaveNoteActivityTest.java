/*
 * Drives the ask-to-buy message thread the way a user reaches it: MainActivity, then the
 * ask-to-buy tab, then the first request row, which opens AskBuyLeaveNoteActivity. Each case first
 * builds server state through AskFixtures and registerUser, then signs in with loginAs. Checks
 * compare the visible texts from screenText with what the server stores, as read by thread(). The
 * h1200dp qualifier gives a tall window, so more list rows are laid out and show up in screenText.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.AskFixtures;
import com.sh.hardware.hardware.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J26: the messages of a request, opened from a request row: buyer side (shops that answered) and shop side. */
@Config(qualifiers = "h1200dp")
public class AskBuyLeaveNoteActivityTest extends AppTestBase {

    /** Opens the thread of the first row of the ask-to-buy tab's page (0: mine, 1: my shop's). */
    static AskBuyLeaveNoteActivity openFromTab(MainActivity main, int page) {
        // Switches to the ask-to-buy tab before its fragment is looked up by tag; without the
        // switch the lookup below would find no view.
        click(main, R.id.ll_ask_buy);
        View tab = main.getSupportFragmentManager().findFragmentByTag("AskToBuyFragment").getView();
        ((ViewGroup) tab.findViewById(R.id.stl_tab)).getChildAt(page).performClick();
        // Waits for the page's list request to answer, so the list has rows before one is tapped.
        settle();
        ViewGroup pager = tab.findViewById(R.id.vp_ask);
        // Assumes the pager's children are in page order, so child 0 holds "mine" and child 1
        // holds "my shop's".
        RecyclerView list = (RecyclerView) pager.getChildAt(page).findViewById(R.id.swipe_target);
        // getChildAt(0) is the first laid-out row, not an adapter position; it is null when the
        // list is empty.
        list.getChildAt(0).performClick();
        // The row's tap starts the thread from MainActivity, the fragment's host, so next reads
        // the started intent from main.
        return next(main, AskBuyLeaveNoteActivity.class);
    }

    /**
     * click settles after the tap, so the send request and the screen's reload have finished when
     * this returns.
     */
    static void send(AskBuyLeaveNoteActivity thread, String text) {
        type(thread, R.id.et_send, text);
        click(thread, R.id.tv_send);
    }

    /**
     * Reads the thread straight from the server, bypassing the app; callers search the raw JSON
     * text for entries.
     */
    static String thread(String askId, String shopId) {
        return call("askBuyController/selectCommentByAskBuy", "{AskbuyId:\"" + askId + "\",shopId:\"" + shopId + "\"}").toString();
    }

    @Test
    public void buyerSwitchesShopsAndSends() {
        String buyer = registerUser("13811110001", "123456");
        String ask = AskFixtures.publish(buyer, "扳手", 3);
        // Shops 1 and 2 answered, and only shop 2 has a buyer message; the thread first opens on
        // shop 1, so it shows only "店1回复".
        AskFixtures.note(ask, "1", "商家", "店1回复");
        AskFixtures.note(ask, "2", "商家", "店2回复");
        AskFixtures.note(ask, "2", "普通", "买家对店2");
        loginAs(buyer);
        AskBuyLeaveNoteActivity thread = openFromTab(start(MainActivity.class, null), 0);
        String text = screenText(thread);
        assertTrue(text, text.startsWith("恒通五金店 | 类别：五金工具 | 名称：扳手"));
        assertTrue(text, text.endsWith("描述：要扳手 | 店1回复 | 发送"));

        // The title opens a popup listing the shops that answered; it has two rows, one each for
        // shops 1 and 2.
        click(thread, R.id.rl_title);
        PopupWindow shops = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = shops.getContentView().findViewById(R.id.rv_shop);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        settle();
        text = screenText(thread);
        assertTrue(text, text.startsWith("沪安电动工具行 | 类别"));
        assertTrue(text, text.endsWith("描述：要扳手 | 店2回复 | 买家对店2 | 发送"));

        send(thread, "多少钱");
        // A message sent from the buyer side is stored with replyPerson "普通".
        assertTrue(thread(ask, "2").contains("{\"replyPerson\":\"普通\",\"content\":\"多少钱\""));
        assertTrue(screenText(thread).endsWith("店2回复 | 买家对店2 | 多少钱 | 发送"));
        // A shop answer added behind the app's back appears only after a refresh;
        // setRefreshing(true) starts one, and settle lets the reload finish.
        AskFixtures.note(ask, "2", "商家", "35元");
        ((SwipeToLoadLayout) thread.findViewById(R.id.swipe_layout)).setRefreshing(true);
        settle();
        text = screenText(thread);
        assertTrue(text, text.startsWith("沪安电动工具行 | 类别"));
        assertTrue(text, text.endsWith("描述：要扳手 | 店2回复 | 买家对店2 | 多少钱 | 35元 | 发送"));
    }

    @Test
    public void shopSeesItsThreadAndReplies() {
        String buyer = registerUser("13811110001", "123456");
        String ask = AskFixtures.publish(buyer, "扳手", 3);
        String owner = registerUser("13811110002", "123456");
        String shop = AskFixtures.addShop(owner, "新店");
        AskFixtures.note(ask, shop, "商家", "有货");
        AskFixtures.note(ask, shop, "普通", "多少钱");
        // A note from another shop ("1") must not appear in this shop's thread, as the endsWith
        // check below shows.
        AskFixtures.note(ask, "1", "商家", "别家的回复");
        loginAs(owner);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        AskBuyLeaveNoteActivity thread = openFromTab(main, 1);
        String text = screenText(thread);
        assertTrue(text, text.endsWith("描述：要扳手 | 有货 | 多少钱 | 发送"));

        send(thread, "35元");
        // A message sent from the shop side is stored with replyPerson "商家".
        assertTrue(thread(ask, shop).contains("{\"replyPerson\":\"商家\",\"content\":\"35元\""));
        assertTrue(screenText(thread).endsWith("有货 | 多少钱 | 35元 | 发送"));
    }

    /** A buyer can send only once a shop has answered, and not an empty message; a refresh finds the first answer. */
    @Test
    public void buyerSendRules() {
        String buyer = registerUser("13811110001", "123456");
        String ask = AskFixtures.publish(buyer, "扳手", 3);
        loginAs(buyer);
        AskBuyLeaveNoteActivity thread = openFromTab(start(MainActivity.class, null), 0);
        // No shop has answered yet, so sending is refused with a toast.
        send(thread, "有人吗");
        assertEquals("还没有商家回复", ShadowToast.getTextOfLatestToast());

        AskFixtures.note(ask, "3", "商家", "有货");
        ((SwipeToLoadLayout) thread.findViewById(R.id.swipe_layout)).setRefreshing(true);
        settle();
        assertTrue(screenText(thread).startsWith("京达紧固件商城 | 类别"));
        // A message of only spaces counts as empty.
        send(thread, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // No "普通" entry reached shop 3's thread, so neither refused send was stored.
        assertFalse(thread(ask, "3").contains("普通"));
    }
}
