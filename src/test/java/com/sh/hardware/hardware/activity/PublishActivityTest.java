/*
 * Covers publishing a request. The form is filled through two popup pickers, for category and
 * duration, plus text fields, then saved. The tab's list must then reload with the new post first.
 * The second test checks that the form stays open when a field is missing or the server refuses
 * the save. pick reads rows from the popup shown last, so it must run right after the click that
 * opened that popup.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.AskFixtures;
import com.sh.hardware.hardware.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** J23: publish a request (category and duration pickers, fields, save); the tab's list reloads. */
public class PublishActivityTest extends AppTestBase {

    /** Taps the row of the popup shown last whose text is the given one. */
    static void pick(int listId, String text) {
        // Only rows currently laid out as children are searched, so the wanted choice must be
        // among them. The clicked row must close the popup, and a text matching no row fails with
        // an AssertionError.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_choose_name)).getText().toString().equals(text)) {
                row.performClick();
                settle();
                assertFalse(popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void publishFromTheTab() {
        String uid = registerUser("13811110001", "123456");
        AskFixtures.publish(uid, "扳手", 3);
        loginAs(uid);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_ask_buy);
        // The publish entry sits in the AskToBuyFragment's toolbar, so it is reached through the
        // fragment's view, not the activity's.
        main.getSupportFragmentManager().findFragmentByTag("AskToBuyFragment").getView()
                .findViewById(R.id.fl_toolbar_right).performClick();
        PublishActivity publish = next(main, PublishActivity.class);

        click(publish, R.id.fl_type);
        pick(R.id.rv_gps, "电动工具");
        click(publish, R.id.fl_date);
        // Choosing "3天" sets the deadline three days after today. It is stored as a yyyy-MM-dd
        // date (checked below) and shown with slashes, as yyyy/MM/dd.
        pick(R.id.rv_date, "3天");
        type(publish, R.id.et_name, "冲击钻");
        type(publish, R.id.et_model, "GSB13");
        type(publish, R.id.et_number, "20");
        type(publish, R.id.et_phone, "13800000009");
        type(publish, R.id.et_des, "要正品");
        click(publish, R.id.btn_save);

        assertTrue(publish.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String saved = AskFixtures.mine(uid);
        // Checks the stored JSON with the fields in this exact order, so the category text chosen
        // in the picker lands in navigation between name and marque.
        assertTrue(saved, saved.contains("\"name\":\"冲击钻\",\"navigation\":\"电动工具\",\"marque\":\"GSB13\",\"askNum\":\"20\""));
        assertTrue(saved, saved.contains("\"askDescribe\":\"要正品\""));
        // A prefix match on the date, so any time part that follows it is still accepted.
        assertTrue(saved, saved.contains("\"periodDate\":\"" + LocalDate.now().plusDays(3)));
        String text = screenText(main);
        // The new post must appear above the older "扳手" post in the reloaded tab.
        assertTrue(text, text.indexOf("名称：冲击钻") >= 0 && text.indexOf("名称：冲击钻") < text.indexOf("名称：扳手"));
        assertTrue(text, text.contains("截止日期：" + LocalDate.now().plusDays(3).toString().replace("-", "/")));
    }

    /** A form with an empty field (name, then duration) is refused with a toast and nothing is sent. */
    @Test
    public void emptyFieldIsRefused() {
        String uid = registerUser("13811110001", "123456");
        loginAs(uid);
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "发布求购");
        PublishActivity publish = start(PublishActivity.class, bundle);
        type(publish, R.id.et_number, "20");
        type(publish, R.id.et_phone, "13800000009");
        type(publish, R.id.et_des, "要正品");

        click(publish, R.id.btn_save);
        // With the name empty, any toast is accepted, but the form must stay open.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        type(publish, R.id.et_name, "冲击钻");
        click(publish, R.id.btn_save);
        assertEquals("请选择求购天数", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        // "[]" shows that no post was stored for the user.
        assertEquals("[]", AskFixtures.mine(uid));

        // the server refuses (the account is gone): the form stays for another try
        loginAs("99999");
        click(publish, R.id.fl_date);
        pick(R.id.rv_date, "3天");
        click(publish, R.id.btn_save);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertEquals("冲击钻", ((TextView) publish.findViewById(R.id.et_name)).getText().toString());
    }
}
