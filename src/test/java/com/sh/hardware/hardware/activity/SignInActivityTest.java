/*
 * Tests the daily sign-in screen, reached from the mine tab or started directly. The first test
 * checks the calendar size, the counters before and after signing, the points toast, the server's
 * record, and then the points history, including that a pull with no network ends its refresh. The
 * second test signs in through the server first and checks that the screen refuses a second
 * sign-in.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** J33: daily sign-in (month calendar, sign, points and days) and the points history. */
public class SignInActivityTest extends AppTestBase {

    private static String text(android.app.Activity a, int id) {
        // Throws if the id is absent or its view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void signFromMineTabThenPointsHistory() {
        loginAs(registerUser("13911110001", "123456"));
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, R.id.iv_sign);
        SignInActivity sign = next(main, SignInActivity.class);

        LocalDate today = LocalDate.now();
        RecyclerView calendar = sign.findViewById(R.id.rv_calender);
        // 7 weekday headers, the blanks before day 1, then every day of this month
        assertTrue(calendar.getAdapter().getItemCount() >= 7 + today.lengthOfMonth());
        assertEquals("0", text(sign, R.id.tv_sign_day));
        assertEquals("0", text(sign, R.id.tv_total_grade));
        // The text today's calendar cell shows in screenText once it is signed.
        String mark = " | " + today.getDayOfMonth() + " | 已签 | ";
        assertFalse(screenText(sign).contains(mark));

        click(sign, R.id.btn_sign);
        // Expected reward: 5 points on days 5, 15, 25 and 30, otherwise 1. For example, day 15
        // gives 15 % 10 == 5, so 5; day 30 matches the second test, so 5; day 20 gives 1.
        int points = today.getDayOfMonth() % 10 == 5 || today.getDayOfMonth() == 30 ? 5 : 1;
        // The toast uses a custom view, so its text is read from tv_sign rather than from the
        // toast text.
        assertEquals("获得" + points + "积分", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_sign)).getText());
        assertEquals("1", text(sign, R.id.tv_sign_day));
        assertEquals(String.valueOf(points), text(sign, R.id.tv_total_grade));
        assertTrue(sign.findViewById(R.id.btn_sign).isSelected());
        assertTrue(screenText(sign).contains(mark));
        // The server must agree with the screen: one sign-in and the same points.
        JsonObject info = call("myController/selectSignIn", "{userId:\"" + com.sh.hardware.hardware.utils.SPUtils.getUid() + "\"}").getAsJsonObject("result");
        assertEquals(1, info.get("signCount").getAsInt());
        assertEquals(points, info.get("integral").getAsInt());

        // the points are spent at a shop: the history has both rows, newest first
        call("homePageController/conversionIntegral", "{userId:\"" + com.sh.hardware.hardware.utils.SPUtils.getUid() + "\",shopId:\"1\",integralConversion:1}");
        click(sign, R.id.fl_toolbar_right);
        GradeExchangeActivity history = next(sign, GradeExchangeActivity.class);
        String rows = screenText(history);
        // The exchange row comes before the sign-in row. Dates appear in LocalDate.toString form,
        // yyyy-MM-dd.
        assertTrue(rows, rows.contains("在恒通五金店兑换积分 | " + today + " | -1 | 签到获得积分 | " + today + " | +" + points));
        // With the network off, the pull must still end in a non-refreshing state.
        noNetwork();
        SwipeToLoadLayout swipe = history.findViewById(R.id.swipe_layout);
        pull(swipe);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void signingTwiceIsRefused() {
        loginAs(registerUser("13911110002", "123456"));
        String uid = "{userId:\"" + com.sh.hardware.hardware.utils.SPUtils.getUid() + "\"}";
        call("myController/signIn", uid); // signed today already, elsewhere
        SignInActivity sign = start(SignInActivity.class, null);
        // The button is already selected on opening, because the server has today's sign-in.
        assertTrue(sign.findViewById(R.id.btn_sign).isSelected());
        click(sign, R.id.btn_sign);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(sign, R.id.tv_sign_day));
        // The refused tap added no second sign-in record.
        assertEquals(1, call("myController/integralDetail", uid).getAsJsonObject("result").getAsJsonArray("signInList").size());
    }
}
