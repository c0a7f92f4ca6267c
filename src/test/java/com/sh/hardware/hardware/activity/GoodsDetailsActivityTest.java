/*
 * Exercises the goods details screen, opened by id through the base class's start, with
 * Robolectric shadows used to read the popups, dialogs and started intents that taps produce.
 * Collecting goods and shop changes counts on this screen and also the shops list of a favourites
 * screen opened earlier. Calling goes through the CALL_PHONE runtime permission, whose answer the
 * test feeds in itself. Sharing to WeChat is driven by installing a package that carries the SDK's
 * expected signature, then sending WeChat's reply through the SDK channel to WXEntryActivity. The
 * loading spinner is checked at each step.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.fragment.ShopHomeTwoFragment;
import com.sh.hardware.hardware.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** J20: goods details (GoodsDetailsActivity started with Goods_Id, as goods rows and banners do). */
public class GoodsDetailsActivityTest extends AppTestBase {

    private static GoodsDetailsActivity open(String goodsId) {
        Bundle extras = new Bundle();
        extras.putString("Goods_Id", goodsId);
        return start(GoodsDetailsActivity.class, extras);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(android.app.Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Robolectric records popups on the application shadow, so this returns whichever popup was
     * shown last; call it only after the tap that opens one.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void goodsShowsItsDataCollectsGoodsAndShopAndOpensTheShop() {
        loginAs(registerUser("13500000011", "123456"));
        MineCollectActivity favourites = start(MineCollectActivity.class, null);
        // The favourites screen is opened first and kept open. Its pager tags each page fragment
        // as android:switcher:<pager id>:<position>, so position 1 is the shops tab. Its list is
        // checked again after collecting the shop, which shows it follows the change without being
        // reopened.
        Fragment shopsTab = favourites.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_collect + ":1");
        RecyclerView collectedShops = shopsTab.getView().findViewById(R.id.swipe_target);
        assertEquals(0, collectedShops.getAdapter().getItemCount());

        // Goods 104 is the one whose name, price, labels, contacts and shop the assertions below
        // expect from the test server.
        GoodsDetailsActivity goods = open("104");
        assertEquals("博世冲击钻GSB13RE", text(goods, R.id.tv_goods_name));
        assertEquals("399.00", text(goods, R.id.tv_price));
        assertEquals("1", text(goods, R.id.tv_number));
        assertEquals("9次", text(goods, R.id.tv_goods_collect));
        assertEquals(2, rows(goods, R.id.rv_label));
        assertEquals(2, rows(goods, R.id.rv_linkman));
        assertEquals("沪安电动工具行", text(goods, R.id.tv_shop_name));
        assertEquals("021-58006666", text(goods, R.id.tv_shop_telephone));
        assertEquals("021-58001234", text(goods, R.id.tv_shop_fax));
        // The button shows the shop's contact number only when logged in; the logged-out test sees
        // 联系电话 instead.
        assertEquals("联系： 13900000002", text(goods, R.id.btn_phone));
        assertEquals("进入商家", text(goods, R.id.btn_shop));
        assertEquals(Conn.Goods_Details_Url + "104", shadowOf((WebView) goods.findViewById(R.id.webView)).getLastLoadedUrl());
        ViewGroup banner = goods.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(latestPopup().isShowing());
        assertEquals(2, ((RecyclerView) latestPopup().getContentView().findViewById(R.id.rv_picture)).getAdapter().getItemCount());
        latestPopup().dismiss();

        // Two taps toggle the goods collection: the count goes from 9次 to 10次 and the icon is
        // selected, then it returns to 9次.
        click(goods, R.id.iv_collect_goods);
        assertEquals("10次", text(goods, R.id.tv_goods_collect));
        assertTrue(goods.findViewById(R.id.iv_collect_goods).isSelected());
        click(goods, R.id.iv_collect_goods);
        assertEquals("9次", text(goods, R.id.tv_goods_collect));

        // btn_collect collects the shop, not the goods: the label switches, the shop's fan count
        // goes from 8 to 9, and the shops tab grows to one row. The second tap reverses all three.
        click(goods, R.id.btn_collect);
        assertEquals("已收藏", text(goods, R.id.btn_collect));
        assertEquals("9", text(goods, R.id.tv_fans));
        assertEquals(1, collectedShops.getAdapter().getItemCount());
        click(goods, R.id.btn_collect);
        assertEquals("收藏", text(goods, R.id.btn_collect));
        assertEquals("8", text(goods, R.id.tv_fans));
        assertEquals(0, collectedShops.getAdapter().getItemCount());

        click(goods, R.id.btn_shop);
        ShopDetailsActivity shop = next(goods, ShopDetailsActivity.class);
        assertEquals("2", shop.getIntent().getStringExtra("Shop_Id"));
        // Position 0 of the shop pager must hold ShopHomeTwoFragment for shop 2.
        assertTrue(shop.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_shop + ":0") instanceof ShopHomeTwoFragment);
    }

    @Test
    public void callingTheShopAsksForThePhonePermission() {
        loginAs(registerUser("13500000012", "123456"));
        GoodsDetailsActivity goods = open("104");
        ShadowActivity screen = shadowOf(goods);

        click(goods, R.id.btn_phone);
        // The tap only records a request for CALL_PHONE; the test delivers the answer itself
        // through onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // Drains anything the tap started, so the later getNextStartedActivity checks see only
        // what follows the permission answer.
        screen.getNextStartedActivity();
        // A denial shows a dialog offering to open the setting; dismissing it must start no
        // activity.
        goods.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog never = ShadowDialog.getLatestDialog();
        assertTrue(never.isShowing());
        assertEquals("您已经禁止了电话权限,是否现在去开启", ((TextView) never.findViewById(android.R.id.message)).getText().toString());
        never.dismiss();
        assertNull(screen.getNextStartedActivity());

        click(goods, R.id.btn_phone);
        asked = screen.getLastRequestedPermission();
        screen.getNextStartedActivity();
        // The permission is granted on the application shadow as well as in the callback's
        // results, so any check the screen makes of either kind passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        goods.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The granted call is ACTION_CALL to the same number btn_phone shows.
        Intent call = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }

    @Test
    public void sharesToQqAndToWeChatWhoseAnswerComesBackThroughWxEntry() throws Exception {
        GoodsDetailsActivity goods = open("104");

        // The QQ share runs first, before any WeChat package is installed; once pending work
        // settles, the spinner must be down.
        click(goods, R.id.tv_share);
        latestPopup().getContentView().findViewById(R.id.iv_qq).performClick();
        settle();
        assertFalse(loadingShown());

        // With the package installed, the WeChat tap shows the spinner and starts an activity in
        // com.tencent.mm. That activity carries the share URL for goods 104 in the SDK's webpage
        // extra.
        installWeChat();
        click(goods, R.id.tv_share);
        latestPopup().getContentView().findViewById(R.id.iv_wx).performClick();
        assertTrue(loadingShown());
        Intent toWeChat = shadowOf(goods).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals(Conn.Goods_Share_Url + "104", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));

        // A cancelled reply reaches WXEntryActivity, which must finish itself and take the spinner
        // down. The OK reply below must also take it down.
        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(entry.isFinishing());
        assertFalse(loadingShown());

        click(goods, R.id.tv_share);
        latestPopup().getContentView().findViewById(R.id.iv_wx).performClick();
        assertTrue(loadingShown());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertFalse(loadingShown());
    }

    @Test
    public void collectingWhileLoggedOutOpensLoginAndComesBack() {
        GoodsDetailsActivity goods = open("104");
        assertEquals("联系电话", text(goods, R.id.btn_phone));

        click(goods, R.id.iv_collect_goods);
        LoginActivity login = next(goods, LoginActivity.class);
        assertEquals(2, login.getIntent().getIntExtra("Where_To_Login", 0));
        registerUser("13500000013", "123456");
        type(login, R.id.et_phone, "13500000013");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertEquals("联系： 13900000002", text(goods, R.id.btn_phone));

        click(goods, R.id.iv_collect_goods);
        assertEquals("10次", text(goods, R.id.tv_goods_collect));
    }

    /** A WeChat stand-in on the device: its package with the signature the WeChat SDK checks for. */
    private static void installWeChat() throws Exception {
        // The private static field is read by reflection, so the installed package carries exactly
        // the value it holds. If the field is absent, this throws NoSuchFieldException.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat answers the share through the SDK's channel to the app's wxapi.WXEntryActivity, which handles it. */
    private static WXEntryActivity weChatAnswers(int errCode) {
        // The reply is packed as the SDK channel carries it: a bundle with the Resp fields, the
        // sendresp content and the token key, addressed to this app's package.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        // Overriding getPackageName makes the message go out with com.tencent.mm as its sender
        // package.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The entry activity is started from the application context, so it is read from the
        // application shadow rather than from an activity.
        WXEntryActivity entry = next(app, WXEntryActivity.class);
        return entry;
    }

    /**
     * Unlike the base class's next, which takes an activity, this overload reads the next started
     * intent from the application shadow. It checks the intent's target class, builds that
     * activity from the intent, runs setup and settles pending work.
     */
    private static <T extends android.app.Activity> T next(Application app, Class<T> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }
}
