/*
 * Tests the address screens. MineAddressActivity, reached from the mine tab, shows the user's
 * stored address and opens ChangeAddressActivity to add or change it. The editor fills its place
 * text from three taps in a popup picker and saves a trimmed street; the server copy is read back
 * through address. A second test starts the editor directly with the TITLE and Mine_Address extras
 * to check its prompts and how it behaves when a save fails offline.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J30: my address, added and then edited with the province/city/area picker. */
public class MineAddressActivityTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the stored address for uid from the test server; its result object holds the city
     * and address fields checked below.
     */
    private static JsonObject address(String uid) {
        return call("myController/selectAddressByUserId", "{userId:'" + uid + "'}").getAsJsonObject("result");
    }

    /** Picks province, city and area in the popup the address row opens. */
    private static void pickPlace(Activity editor, String... names) throws InterruptedException {
        // Tapping the address row opens the picker, found as the application's latest popup.
        click(editor, R.id.rl_address);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup picker = pop.getContentView().findViewById(R.id.as_address);
        // The picker's third child is the list the names are tapped in.
        RecyclerView list = (RecyclerView) picker.getChildAt(2);
        // Waits up to 200 × 10 ms, about two seconds, for the list to fill; if it never fills, the
        // loop just ends and the taps run anyway.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10); // city.json is read on a thread of its own
        }
        // Names are tapped in the order given: province, city, then area.
        for (String name : names) {
            clickText(picker, name);
        }
        // The last pick must close the popup.
        assertFalse(pop.isShowing());
    }

    @Test
    public void newAddressIsSavedShownAndEditedAgain() throws InterruptedException {
        String uid = registerUser("13812345678", "123456");
        loginAs(uid);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, R.id.rl_mine_address);
        MineAddressActivity mine = next(main, MineAddressActivity.class);
        // A new user has no address, so the empty-state text shows and the toolbar's right button
        // is visible to add one.
        assertTrue(screenText(mine).contains("暂无收货地址"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.fl_toolbar_right).getVisibility());

        click(mine, R.id.fl_toolbar_right);
        ChangeAddressActivity editor = next(mine, ChangeAddressActivity.class);
        assertEquals("新建地址", text(editor, R.id.tv_toolbar_title));
        pickPlace(editor, "广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", text(editor, R.id.tv_address));
        // The trailing space is deliberate: the saved and the shown street both come out trimmed.
        type(editor, R.id.et_des, "科技园路1号 ");
        click(editor, R.id.fl_toolbar_right);
        // Saving closes the editor, and the list screen then already shows the new values.
        assertTrue(editor.isFinishing());
        // The three picked names are stored as city, joined with no separator.
        assertEquals("广东省深圳市南山区", address(uid).get("city").getAsString());
        assertEquals("科技园路1号", address(uid).get("address").getAsString());
        assertFalse(screenText(mine).contains("暂无收货地址"));
        assertEquals("广东省深圳市南山区", text(mine, R.id.tv_address));
        assertEquals("科技园路1号", text(mine, R.id.tv_des));

        click(mine, R.id.fl_toolbar_right);
        editor = next(mine, ChangeAddressActivity.class);
        // With an address stored, the same button opens the editor with the change title,
        // prefilled with place and street.
        assertEquals("修改地址", text(editor, R.id.tv_toolbar_title));
        assertEquals("广东省深圳市南山区", text(editor, R.id.tv_address));
        assertEquals("科技园路1号", text(editor, R.id.et_des));
        pickPlace(editor, "浙江省", "杭州市", "西湖区");
        click(editor, R.id.fl_toolbar_right);
        assertEquals("浙江省杭州市西湖区", address(uid).get("city").getAsString());
        assertEquals("浙江省杭州市西湖区", text(mine, R.id.tv_address));
    }

    /** The editor asks for the place and the street, and opens on a stored address that has no street. */
    @Test
    public void editorAsksForPlaceAndStreet() {
        String uid = registerUser("13812345679", "123456");
        loginAs(uid);
        Bundle extras = new Bundle();
        extras.putString("TITLE", "新建地址");
        // Mine_Address holds place and street separated by a comma; here both parts are empty.
        extras.putString("Mine_Address", ",");
        ChangeAddressActivity editor = start(ChangeAddressActivity.class, extras);
        type(editor, R.id.et_des, "科技园路1号");
        click(editor, R.id.fl_toolbar_right);
        // With no place picked, the save asks for the area even though a street was typed.
        assertEquals("请选择所在城区", ShadowToast.getTextOfLatestToast());

        extras.putString("TITLE", "修改地址");
        // Only a place before the comma: the editor shows it and leaves the street empty, so the
        // save asks for the street.
        extras.putString("Mine_Address", "北京市北京市朝阳区,");
        editor = start(ChangeAddressActivity.class, extras);
        assertEquals("北京市北京市朝阳区", text(editor, R.id.tv_address));
        click(editor, R.id.fl_toolbar_right);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Neither rejected save reached the server: the stored city is still empty.
        assertEquals("", address(uid).get("city").getAsString());

        // a save that fails on the network takes the spinner down and keeps the editor
        noNetwork();
        type(editor, R.id.et_des, "科技园路1号");
        click(editor, R.id.fl_toolbar_right);
        assertEquals("数据加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The failed save leaves no loading indicator up and keeps the editor open.
        assertFalse(loadingShown());
        assertFalse(editor.isFinishing());
    }
}
