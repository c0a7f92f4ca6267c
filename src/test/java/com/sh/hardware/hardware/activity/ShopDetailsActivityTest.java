/*
 * Opens ShopDetailsActivity under Robolectric with a Shop_Id extra and checks its three pager
 * pages against the same server the app talks to. shopOnServer and pointsOnServer read server
 * state, so a count shown after a tap can be compared with what the server stored. Shop ids 1, 2
 * and 3 each bring up a different home template, which the instanceof assertions confirm. The
 * tests cover collecting, the round trip into goods details and back, point exchange, the login
 * detour for a logged-out user, and refusal of point amounts that are out of range.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.fragment.ShopHomeOneFragment;
import com.sh.hardware.hardware.fragment.ShopHomeThreeFragment;
import com.sh.hardware.hardware.fragment.ShopHomeTwoFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J19: the shop page (ShopDetailsActivity started with Shop_Id, as shop rows, banners and "my shop" do). */
public class ShopDetailsActivityTest extends AppTestBase {

    /**
     * Puts the shop id into the intent as a String extra inside a Bundle. Every test starts the
     * page this way except the login return path, which sends no Shop_Id.
     */
    private static Intent shopIntent(String shopId) {
        Bundle extras = new Bundle();
        extras.putString("Shop_Id", shopId);
        return new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtras(extras);
    }

    /** The fragment the pager shows at the position (0 home, 1 introduction, 2 rare models). */
    private static Fragment page(ShopDetailsActivity shop, int position) {
        // FragmentPagerAdapter tags each page it adds as "android:switcher:<pager id>:<position>".
        // The lookup therefore finds only pages the pager has already created and returns null for
        // any other.
        return shop.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_shop + ":" + position);
    }

    private static String text(Fragment page, int id) {
        // Throws NullPointerException if the fragment has no view yet or the id is missing from
        // it. Throws ClassCastException if the view is not a TextView.
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static void tap(Fragment page, int id) {
        // Each click is followed by settle() before the caller reads any views again.
        page.getView().findViewById(id).performClick();
        settle();
    }

    private static JsonObject shopOnServer(String shopId) {
        // The JSON body is built by concatenation, so the id must not contain a double quote. The
        // method returns the result.shopDetails object, whose collectShop count the tests compare
        // with the shown count.
        return call("homePageController/shopDetails", "{shopId:\"" + shopId + "\"}").getAsJsonObject("result").getAsJsonObject("shopDetails");
    }

    private static int pointsOnServer(String uid) {
        // Reads result.integral as an int and throws if the field is absent.
        return call("myController/selectSignIn", "{userId:\"" + uid + "\"}").getAsJsonObject("result").get("integral").getAsInt();
    }

    @Test
    public void templateOneShopCollectsAndItsGoodsComeBackRefreshed() {
        loginAs(registerUser("13500000001", "123456"));
        // setup() takes the activity through create, start and resume. settle() then lets the
        // first page loads finish before the pages are looked up.
        ShopDetailsActivity shop = Robolectric.buildActivity(ShopDetailsActivity.class, shopIntent("1")).setup().get();
        settle();

        Fragment home = page(shop, 0);
        Fragment intro = page(shop, 1);
        Fragment rare = page(shop, 2);
        assertTrue(home instanceof ShopHomeOneFragment);
        assertEquals("恒通五金店", text(home, R.id.tv_name));
        assertEquals("12人", text(home, R.id.tv_collect_num));
        RecyclerView goods = home.getView().findViewById(R.id.rv_shop);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("恒通五金店", text(intro, R.id.tv_name_introduce));
        assertEquals("010-65001234", text(intro, R.id.tv_fax_introduce));
        assertEquals("12人", text(rare, R.id.tv_collect_num_rare));
        // The WebView sits two levels inside fl_web, as the first child of fl_web's first child.
        WebView models = (WebView) ((ViewGroup) ((ViewGroup) rare.getView().findViewById(R.id.fl_web)).getChildAt(0)).getChildAt(0);
        // The rare-models page loads Conn.Model_Url with the shop id appended, which is "1" here.
        assertEquals(Conn.Model_Url + "1", shadowOf(models).getLastLoadedUrl());

        // Collect toggles. The first tap raises the count from 12 to 13 on all three pages and on
        // the server. The second tap brings both back to 12.
        tap(home, R.id.tv_collect);
        assertEquals("已收藏", text(home, R.id.tv_collect));
        assertEquals("13人", text(home, R.id.tv_collect_num));
        assertEquals("13人", text(intro, R.id.tv_collect_num_introduce));
        assertEquals("已收藏", text(rare, R.id.tv_collect_rare));
        assertEquals(13, shopOnServer("1").get("collectShop").getAsInt());
        tap(home, R.id.tv_collect);
        assertEquals("收藏", text(home, R.id.tv_collect));
        assertEquals("12人", text(intro, R.id.tv_collect_num_introduce));
        assertEquals(12, shopOnServer("1").get("collectShop").getAsInt());

        // The first goods row opens GoodsDetailsActivity with Where_To_Goods set to 1, and the
        // details screen then shows a back-to-shop label on btn_shop.
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        GoodsDetailsActivity details = next(shop, GoodsDetailsActivity.class);
        assertEquals(1, details.getIntent().getIntExtra("Where_To_Goods", 0));
        assertEquals("返回商家", ((TextView) details.findViewById(R.id.btn_shop)).getText().toString());
        // Collecting from the details screen raises that goods' count to 7.
        click(details, R.id.iv_collect_goods);
        assertEquals("7次", ((TextView) details.findViewById(R.id.tv_goods_collect)).getText().toString());
        // Only ACTION_DOWN is dispatched, and it is enough to finish the details screen.
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(details.isFinishing());
        // After returning, the shop's goods row shows 7 collectors, so the list was reloaded
        // rather than kept from before.
        assertTrue(screenText(shop), screenText(shop).contains("史丹利活动扳手10寸 | 铬钒钢锻造，开口可调 | 优惠  诚信 | ¥35.00 | 7人收藏"));
    }

    @Test
    public void templateThreeStepsPointsExchangesThemAndShowsItsPictures() {
        // Signs in once on the server so the user has points, then records the balance to compare
        // with after the exchange.
        String uid = registerUser("13500000002", "123456");
        call("myController/signIn", "{userId:\"" + uid + "\"}");
        int points = pointsOnServer(uid);
        loginAs(uid);
        ShopDetailsActivity shop = Robolectric.buildActivity(ShopDetailsActivity.class, shopIntent("3")).setup().get();
        settle();

        Fragment home = page(shop, 0);
        assertTrue(home instanceof ShopHomeThreeFragment);
        // The template-three home starts with a pool of 2000 and a stepper at 1.
        assertEquals("2000", text(home, R.id.tv_grade_pool));
        assertEquals("1", text(home, R.id.et_grade));
        // Stepping goes 1 to 2, then back to 1. The second delete is refused with a toast, so the
        // value never drops below 1.
        tap(home, R.id.fl_add);
        assertEquals("2", text(home, R.id.et_grade));
        tap(home, R.id.fl_delete);
        tap(home, R.id.fl_delete);
        assertEquals("1", text(home, R.id.et_grade));
        assertEquals("积分不能小于1", ShadowToast.getTextOfLatestToast());

        // Exchanging 1 point moves the pool from 2000 to 1999, shows 1 as already exchanged, and
        // lowers the server balance by exactly 1.
        tap(home, R.id.btn_change);
        assertEquals("1999", text(home, R.id.tv_grade_pool));
        assertEquals("1", text(home, R.id.tv_already_grade));
        assertEquals(points - 1, pointsOnServer(uid));

        ViewGroup banner = home.getView().findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        PopupWindow pictures = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pictures.isShowing());
        RecyclerView list = pictures.getContentView().findViewById(R.id.rv_picture);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void loggedOutCollectGoesThroughLoginAndZeroPointsAreRefused() throws Exception {
        // No login here. The controller is kept so the login's return intent can be delivered to
        // this same activity later.
        ActivityController<ShopDetailsActivity> controller = Robolectric.buildActivity(ShopDetailsActivity.class, shopIntent("2")).setup();
        ShopDetailsActivity shop = controller.get();
        settle();
        assertTrue(page(shop, 0) instanceof ShopHomeTwoFragment);

        // Collecting while logged out opens LoginActivity with Where_To_Login 3 instead of
        // collecting.
        tap(page(shop, 0), R.id.ll_collect);
        LoginActivity login = next(shop, LoginActivity.class);
        assertEquals(3, login.getIntent().getIntExtra("Where_To_Login", 0));
        // The account is registered only after the login screen is open; the login itself goes
        // through the screen's own fields and button.
        registerUser("13500000003", "123456");
        type(login, R.id.et_phone, "13500000003");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        // Login starts the shop page with no Shop_Id; as a singleTask activity the page below takes it.
        Intent back = shadowOf(login).getNextStartedActivity();
        ComponentName component = new ComponentName(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class);
        assertEquals(component, back.getComponent());
        assertFalse(back.hasExtra("Shop_Id"));
        // The launch mode is read from the installed manifest, so this fails if the activity stops
        // being singleTask.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA).launchMode);
        // newIntent hands the Shop_Id-less intent to the existing activity. The shop name checked
        // below shows the page still shows shop 2.
        controller.newIntent(back);
        settle();

        Fragment home = page(shop, 0);
        assertEquals("沪安电动工具行", text(home, R.id.tv_name));
        // Now logged in, collecting works and the count rises to 9.
        tap(home, R.id.ll_collect);
        assertEquals("已收藏", text(home, R.id.tv_collect));
        assertEquals("9人", text(home, R.id.tv_collect_num));

        ((TextView) home.getView().findViewById(R.id.et_grade)).setText("0");
        home.getView().findViewById(R.id.btn_change).performClick();
        assertEquals("最少1积分", ShadowToast.getTextOfLatestToast());
        assertEquals(0, OkHttpUtils.inFlight());
    }

    /** Points too large for a number are refused on every template, by the stepper and by the exchange. */
    @Test
    public void pointsTooLargeForANumberAreRefused() {
        loginAs(registerUser("13500000004", "123456"));
        // One row per template, giving the add, delete and exchange button ids. Templates one and
        // two use tv_add, templates two and three use fl_delete, and all three use btn_change.
        int[][] buttons = {{R.id.tv_add, R.id.tv_delete, R.id.btn_change}, {R.id.tv_add, R.id.fl_delete, R.id.btn_change},
                {R.id.fl_add, R.id.fl_delete, R.id.btn_change}};
        // Shop ids 1 to 3 map one-to-one onto the three home templates.
        for (int template = 1; template <= 3; template++) {
            ShopDetailsActivity shop = Robolectric.buildActivity(ShopDetailsActivity.class, shopIntent(String.valueOf(template))).setup().get();
            settle();
            Fragment home = page(shop, 0);
            for (int id : buttons[template - 1]) {
                ((TextView) home.getView().findViewById(R.id.et_grade)).setText("99999999999");
                // Clearing the toasts first makes the asserted toast come from this tap alone.
                ShadowToast.reset();
                tap(home, id);
                assertEquals("请输入正确的积分", ShadowToast.getTextOfLatestToast());
            }
        }
        // Every refusal happened before any request went out.
        assertEquals(0, OkHttpUtils.inFlight());
    }
}
