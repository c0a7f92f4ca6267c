/*
 * Logs in a user created through the test server's API, opens the Mine tab of MainActivity and
 * checks the profile fields, the SPUtils values saved from the server, the signature popup and the
 * screen each entry opens. The dealer case reads its shop id back from selectUserInfo and compares
 * the identity button's Intent and the saved shop id with it. The plain case starts from a stale
 * shop flag, which the server answer must overwrite.
 */
package com.sh.hardware.hardware.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.HistoryLookActivity;
import com.sh.hardware.hardware.activity.JoinInfoActivity;
import com.sh.hardware.hardware.activity.MainActivity;
import com.sh.hardware.hardware.activity.MineAddressActivity;
import com.sh.hardware.hardware.activity.MineCollectActivity;
import com.sh.hardware.hardware.activity.MineInfoActivity;
import com.sh.hardware.hardware.activity.MinePublishActivity;
import com.sh.hardware.hardware.activity.OtherSettingActivity;
import com.sh.hardware.hardware.activity.ShopDetailsActivity;
import com.sh.hardware.hardware.activity.SignInActivity;
import com.sh.hardware.hardware.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J28: the Mine tab shows the profile from the server, edits the signature and opens its screens. */
public class MineFragmentTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and returns the class of the activity it launched. Reading the launch
     * removes it from the queue, so the next call sees only its own.
     */
    private static Class<?> opened(Activity from, int id) throws ClassNotFoundException {
        click(from, id);
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dealerSeesProfileEditsSignatureAndOpensEntries() throws Exception {
        String uid = registerUser("13812345678", "123456");
        // Server-side setup comes first: nickname and head image, then a dealer record, which
        // gives the user a shop whose id is read back below.
        call("myController/updateUserInfo", "{userId:'" + uid + "', nickname:'老王', headPortrait:'img/head.png'}");
        call("myController/addDealer", "{userId:'" + uid + "', dealerName:'王记五金'}");
        String shopId = call("myController/selectUserInfo", "{userId:'" + uid + "'}")
                .getAsJsonObject("result").getAsJsonObject("shop").get("id").getAsString();
        loginAs(uid);

        MainActivity main = start(MainActivity.class, null);
        // ll_mine switches MainActivity to the Mine tab, which loads the profile checked below.
        click(main, R.id.ll_mine);
        assertEquals("老王", text(main, R.id.tv_nickname));
        assertEquals("13812345678", text(main, R.id.tv_phone));
        assertEquals(uid, text(main, R.id.tv_account));
        assertEquals("我的店铺", text(main, R.id.btn_identity));
        // Showing the profile also saves the shop flag, shop id and head image through SPUtils.
        assertTrue(SPUtils.isShop());
        assertEquals(shopId, SPUtils.getShopId());
        assertEquals("img/head.png", SPUtils.getHead());

        click(main, R.id.iv_edit);
        // The popup is not in the activity's view tree, so it is fetched from the application's
        // shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.et_personal)).setText("诚信经营，量大从优");
        pop.getContentView().findViewById(R.id.btn_sure).performClick();
        settle();
        // Confirming hides the popup, shows the new text and stores it on the server as the user's
        // signature.
        assertFalse(pop.isShowing());
        assertEquals("诚信经营，量大从优", text(main, R.id.tv_remark));
        assertEquals("诚信经营，量大从优", call("myController/selectUserInfo", "{userId:'" + uid + "'}")
                .getAsJsonObject("result").getAsJsonObject("hardwareUser").get("signature").getAsString());

        // Each call consumes one launch, so these checks rely on every click starting exactly one
        // activity.
        assertEquals(MineInfoActivity.class, opened(main, R.id.rl_personal));
        assertEquals(MineAddressActivity.class, opened(main, R.id.rl_mine_address));
        assertEquals(MineCollectActivity.class, opened(main, R.id.rl_mine_collect));
        assertEquals(MinePublishActivity.class, opened(main, R.id.rl_mine_publish));
        assertEquals(HistoryLookActivity.class, opened(main, R.id.rl_history));
        assertEquals(SignInActivity.class, opened(main, R.id.iv_sign));
        assertEquals(OtherSettingActivity.class, opened(main, R.id.iv_setting));
        click(main, R.id.rl_shop_join);
        Intent join = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinInfoActivity.class.getName(), join.getComponent().getClassName());
        assertTrue(join.getBooleanExtra("Is_Shop", false));
        click(main, R.id.btn_identity);
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(shopId, shop.getStringExtra("Shop_Id"));
    }

    /** A plain user is no shop: the flag follows the server, the identity button opens nothing. */
    @Test
    public void plainUserHasNoShopToOpen() {
        String uid = registerUser("13812345679", "123456");
        loginAs(uid);
        // This stale local flag must be reset to false by the profile load from the server.
        SPUtils.setShop(true);

        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        assertEquals("普通用户", text(main, R.id.btn_identity));
        assertFalse(SPUtils.isShop());
        click(main, R.id.btn_identity);
        // For a plain user, the identity button launches nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.rl_shop_join);
        // The default of true makes the check fail unless the extra is present and false.
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("Is_Shop", true));
    }
}
