/*
 * Checks the list of other users' requests as seen by a shop account. Three accounts post one
 * request each, and the shop owner's own post must be left out. The test then makes one refresh
 * fail because the connection is refused and one fail because the reply is malformed, and requires
 * the refresh header to stop both times. A row tap then opens that request's thread.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.AskFixtures;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.conn.Conn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J25: everyone's requests (a shop account's "所有求购"); a row opens the request's thread. */
public class OtherAskBuyActivityTest extends AppTestBase {

    @Test
    public void othersRequestsOpenTheirThread() {
        AskFixtures.publish(registerUser("13811110001", "123456"), "扳手", 3);
        AskFixtures.publish(registerUser("13811110003", "123456"), "锤子", 5);
        String owner = registerUser("13811110002", "123456");
        AskFixtures.addShop(owner, "新店");
        AskFixtures.publish(owner, "卷尺", 5);
        loginAs(owner);
        OtherAskBuyActivity others = start(OtherAskBuyActivity.class, null);

        String text = screenText(others);
        // Only the two other users' posts appear, newest ("锤子") first; the owner's own "卷尺" is
        // excluded.
        assertTrue(text, text.startsWith("求购列表 | 类别：五金工具 | 名称：锤子"));
        assertTrue(text, text.contains("名称：扳手"));
        assertFalse(text, text.contains("卷尺"));
        RecyclerView list = others.findViewById(R.id.swipe_target);
        assertEquals(2, list.getAdapter().getItemCount());

        // a refused refresh, and one whose request lacks its deadline, stop the header
        SwipeToLoadLayout swipe = others.findViewById(R.id.swipe_layout);
        // The next call to Other_AskBuy is refused, so this pull must still end the refreshing
        // state.
        answerNext(Conn.Other_AskBuy, REFUSED);
        pull(swipe);
        assertFalse(swipe.isRefreshing());
        // Renaming periodDate in the next reply leaves each request without its deadline field;
        // that reply also stops the header and shows the load-failure toast.
        rewriteNext(Conn.Other_AskBuy, s -> s.replace("\"periodDate\"", "\"deadline\""));
        pull(swipe);
        assertFalse(swipe.isRefreshing());
        assertEquals("数据加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The failed refreshes left the first list in place, so row 1 is still the "扳手" request
        // and its thread shows that post's details.
        list.getChildAt(1).performClick();
        text = screenText(next(others, AskBuyLeaveNoteActivity.class));
        assertTrue(text, text.contains("名称：扳手 | 型号：M8 | 电话：13800000009 | 数量：10"));
    }
}
