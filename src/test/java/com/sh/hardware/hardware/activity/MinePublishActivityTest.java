/*
 * Runs the "my posts" screen end to end against the test server. One user is seeded with two
 * requests, the screen is reached through the Mine tab, one post is edited through the publish
 * form and the other is deleted through the confirm popup. Each step checks both the stored posts,
 * read back with AskFixtures.mine, and what the screen shows. The ask-to-buy tab is checked at the
 * end for the same changes. Row positions depend on the list putting the newest post first.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.AskFixtures;
import com.sh.hardware.hardware.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J24: my posts (from the Mine tab): list, edit through PublishActivity, delete after confirming. */
public class MinePublishActivityTest extends AppTestBase {

    /**
     * Clicks the view with the given id inside one list row, then settles so the click's effects
     * are in place before the next assertion.
     */
    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        settle();
    }

    @Test
    public void listEditDelete() {
        String uid = registerUser("13811110001", "123456");
        AskFixtures.publish(uid, "扳手", 3);
        AskFixtures.publish(uid, "钳子", 5);
        loginAs(uid);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_ask_buy);
        click(main, R.id.ll_mine);
        click(main, R.id.rl_mine_publish);
        MinePublishActivity posts = next(main, MinePublishActivity.class);
        RecyclerView list = posts.findViewById(R.id.swipe_target);
        String text = screenText(posts);
        // "钳子" was published after "扳手", so newest-first order puts it earlier in the text; the >=
        // 0 check keeps two missing names (both -1) from passing.
        assertTrue(text, text.indexOf("名称：钳子") >= 0 && text.indexOf("名称：钳子") < text.indexOf("名称：扳手"));

        // Given that order, row 1 is the "扳手" post, which the edit form then shows with its stored
        // category, name, model, quantity and phone.
        tap(list.getChildAt(1), R.id.tv_edit);
        PublishActivity edit = next(posts, PublishActivity.class);
        text = screenText(edit);
        assertTrue(text, text.startsWith("修改发布 | 保存 | 商品类别 | 五金工具 | 扳手 | M8 | 10 | 13800000009"));
        type(edit, R.id.et_des, "要十把");
        click(edit, R.id.fl_toolbar_right);
        // Saving closes the form; the new description must reach both the stored post and the
        // still-open list behind it.
        assertTrue(edit.isFinishing());
        assertTrue(AskFixtures.mine(uid).contains("\"name\":\"扳手\""));
        assertTrue(AskFixtures.mine(uid).contains("\"askDescribe\":\"要十把\""));
        assertTrue(screenText(posts).contains("描述：要十把"));

        // Row 0 is "钳子". Cancelling the confirm popup first must leave both items in place.
        tap(list.getChildAt(0), R.id.tv_delete);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_cancel).performClick();
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list.getChildAt(0), R.id.tv_delete);
        confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming this time deletes the post, so it is checked as gone from the store, the
        // adapter and the screen.
        confirm.getContentView().findViewById(R.id.tv_sure).performClick();
        settle();
        assertFalse(AskFixtures.mine(uid).contains("钳子"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(screenText(posts).contains("钳子"));

        posts.finish();
        // After the posts screen closes, the ask-to-buy tab must also show the edited description
        // and no deleted post.
        click(main, R.id.ll_ask_buy);
        text = screenText(main);
        assertTrue(text, text.contains("描述：要十把"));
        assertFalse(text, text.contains("钳子"));
    }
}
