/*
 * Covers the dealer join form in three uses: a new join from the Mine tab, a dealer editing the
 * loaded form, and the read-only view reached from personal info. Tests fill the form through its
 * real controls: pickers, popups, and the template and industry screens, whose results are handed
 * back with returnResult. Images are PNG files fed in through pick. After a submit, dealer() reads
 * the stored record straight from the test server, so assertions check what was saved, not just
 * what is shown. Unreadable or refused answers are injected with answerNext and rewriteNext to
 * check that the spinner comes down and the form stays usable.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

/** J34: join as dealer from the Mine tab, the dealer's edit of the same form, the read-only view. */
public class JoinInfoActivityTest extends AppTestBase {

    @Test
    public void joinFromMineTabThenStatusShows() {
        loginAs(registerUser("13922220001", "123456"));
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        // A user who has not joined is shown as 普通用户; after the join the same button reads 我的店铺.
        assertEquals("普通用户", text(main, R.id.btn_identity));
        click(main, R.id.rl_shop_join);
        JoinInfoActivity join = next(main, JoinInfoActivity.class);

        pick(join, join.findViewById(R.id.iv_logo), png("logo.png"));
        type(join, R.id.et_shop_name, "鑫达五金");
        type(join, R.id.et_main, "扳手");
        type(join, R.id.et_address, "北京市东城区1号");
        click(join, R.id.rl_create_time);
        ((NumberPicker) ((ViewGroup) join.findViewById(R.id.pickerview_wheels)).getChildAt(0)).setValue(2015);
        click(join, R.id.btnSubmit);
        assertTrue(text(join, R.id.tv_create_time).startsWith("2015-"));

        click(join, R.id.rl_shop_type);
        ChooseShopTemplateActivity chooser = next(join, ChooseShopTemplateActivity.class);
        ((ViewPager) chooser.findViewById(R.id.vp_shop)).setCurrentItem(2);
        click(chooser, R.id.iv_choose);
        click(chooser, R.id.fl_toolbar_right);
        returnResult(join, chooser);
        assertEquals("模板三", text(join, R.id.tv_shop_type));

        RecyclerView photos = join.findViewById(R.id.rv_photo);
        // The add tile at position 0 is tapped and two images are picked at once, so they arrive
        // as ClipData.
        pick(join, photos.getChildAt(0), png("a.png"), png("b.png"));
        assertEquals(3, photos.getAdapter().getItemCount()); // two photos and the add tile

        click(join, R.id.rl_have_license);
        // 有 is chosen in the licence popup before the licence fields are filled.
        clickText(popup(), "有");
        type(join, R.id.et_license_name, "鑫达五金有限公司");
        type(join, R.id.et_license_number, "110101000000009");
        click(join, R.id.ll_shop_nature);
        clickText(popup(), "股份有限公司");
        // Choosing a company nature also closes its popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("股份有限公司", text(join, R.id.tv_business_nature));
        type(join, R.id.et_register_address, "北京市东城区");
        type(join, R.id.et_legal_person, "王鑫");
        type(join, R.id.et_register_money, "50万");

        ((ViewGroup) join.findViewById(R.id.tfl_join)).getChildAt(0).performClick();
        settle();
        AttentionBusinessActivity industries = next(join, AttentionBusinessActivity.class);
        clickText(industries.findViewById(R.id.rv_business), "五金工具");
        clickText(industries.findViewById(R.id.rv_business), "劳保用品");
        click(industries, R.id.tv_right);
        returnResult(join, industries);

        click(join, R.id.rl_license_time);
        // The licence date picker is confirmed with the value it opens on.
        click(join, R.id.btnSubmit);
        type(join, R.id.et_offer, "东城区市场监督管理局");
        pick(join, join.findViewById(R.id.iv_license), png("licence.png"));

        click(join, R.id.tv_agreement);
        AgreementActivity agreement = next(join, AgreementActivity.class);
        assertEquals("入驻协议", text(agreement, R.id.tv_toolbar_title));
        // The agreement page URL is built from the test server's base address.
        assertEquals(server.base() + "web/phoneWeb/agreement.html", agreement.getIntent().getStringExtra("url"));
        click(join, R.id.iv_choose);
        // an unreadable answer takes the spinner down and keeps the form for another try
        answerNext(Conn.Join_Dealer, "<html>502 Bad Gateway</html>");
        click(join, R.id.fl_toolbar_right);
        assertFalse(loadingShown());
        assertFalse(join.isFinishing());
        // answerNext affects only the next Join_Dealer answer, so this second submit gets a normal
        // one.
        click(join, R.id.fl_toolbar_right);

        assertEquals("入驻成功", ShadowToast.getTextOfLatestToast());
        assertTrue(join.isFinishing());
        // The Mine tab, still open under the form, has already picked up the new identity.
        assertEquals("我的店铺", text(main, R.id.btn_identity));
        JsonObject dealer = dealer();
        assertEquals("鑫达五金", dealer.getAsJsonObject("dealer").get("dealerName").getAsString());
        assertEquals("3", dealer.getAsJsonObject("dealer").get("shopTemplate").getAsString());
        assertEquals("股份有限公司", dealer.getAsJsonObject("dealer").get("companyNature").getAsString());
        assertEquals("五金工具,劳保用品", dealer.getAsJsonObject("dealer").get("businessScope").getAsString());
        // The licence is stored under a server upload/ path, not as the local file URI that was
        // picked.
        assertTrue(dealer.getAsJsonObject("dealer").get("businessLicense").getAsString().startsWith("upload/"));
        // Only the two photos are sent; the add tile is not part of the record.
        assertEquals(2, dealer.getAsJsonArray("shopPhotoList").size());
    }

    @Test
    public void dealerEditsTheFormAndSeesItReadOnly() {
        loginAs(registerUser("13922220002", "123456"));
        // makeDealer writes the record on the server directly, so the form opens filled from it.
        makeDealer();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, R.id.rl_shop_join);
        JoinInfoActivity join = next(main, JoinInfoActivity.class);
        assertEquals("鑫达五金", text(join, R.id.et_shop_name));
        assertEquals("模板二", text(join, R.id.tv_shop_type));
        // Two stored photos plus the add tile make three items.
        assertEquals(3, ((RecyclerView) join.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        // the template already chosen is saved as it is
        click(join, R.id.rl_shop_type);
        ChooseShopTemplateActivity chooser = next(join, ChooseShopTemplateActivity.class);
        click(chooser, R.id.fl_toolbar_right);
        returnResult(join, chooser);
        // Confirming without choosing a page keeps template 2; the record still stores 2 after the
        // edit.
        assertEquals("模板二", text(join, R.id.tv_shop_type));

        type(join, R.id.et_main, "电钻");
        click(join, R.id.iv_choose);
        // The first save fails on an unreadable answer, and the retry below succeeds.
        answerNext(Conn.Edit_JoinInfo, "<html>502 Bad Gateway</html>");
        click(join, R.id.fl_toolbar_right);
        assertFalse(loadingShown());
        assertFalse(join.isFinishing());
        click(join, R.id.fl_toolbar_right);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(join.isFinishing());
        assertEquals("电钻", dealer().getAsJsonObject("dealer").get("mainProduct").getAsString());
        assertEquals("2", dealer().getAsJsonObject("dealer").get("shopTemplate").getAsString());

        click(main, R.id.rl_personal);
        MineInfoActivity info = next(main, MineInfoActivity.class);
        click(info, R.id.tv_look);
        LookJoinInfoActivity look = next(info, LookJoinInfoActivity.class);
        String screen = screenText(look);
        // The read-only view joins the stored industries with " | ".
        assertTrue(screen, screen.contains("鑫达五金") && screen.contains("电钻") && screen.contains("模板二")
                && screen.contains("五金工具 | 劳保用品"));
        RecyclerView photos = look.findViewById(R.id.rv_photo);
        // the two photos; the add tile of the read-only list shows nothing
        assertEquals(0, photos.getChildAt(2).getWidth());
        assertEquals(View.GONE, photos.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void missingFieldsAreAsked() {
        loginAs(registerUser("13922220003", "123456"));
        JoinInfoActivity join = start(JoinInfoActivity.class, null);
        // On an empty form, the logo is the first thing asked for.
        click(join, R.id.fl_toolbar_right);
        assertEquals("请选择公司logo", ShadowToast.getTextOfLatestToast());

        // a dealer who unticks every industry is asked for one; nothing is sent
        makeDealer();
        android.os.Bundle edit = new android.os.Bundle();
        // With Is_Shop set, the form loads the signed-in user's dealer record; the refused-load
        // test shows that with no record it toasts 您还没有入驻.
        edit.putBoolean("Is_Shop", true);
        join = start(JoinInfoActivity.class, edit);
        ((ViewGroup) join.findViewById(R.id.tfl_join)).getChildAt(0).performClick();
        settle();
        AttentionBusinessActivity industries = next(join, AttentionBusinessActivity.class);
        clickText(industries.findViewById(R.id.rv_business), "五金工具");
        // Both industries were already ticked, so tapping them unticks them and the scope becomes
        // empty.
        clickText(industries.findViewById(R.id.rv_business), "劳保用品");
        click(industries, R.id.tv_right);
        returnResult(join, industries);
        click(join, R.id.iv_choose);
        click(join, R.id.fl_toolbar_right);
        assertEquals("请选择营业范围", ShadowToast.getTextOfLatestToast());
        assertFalse(join.isFinishing());
        // The refusal happens before sending: the stored scope is unchanged.
        assertEquals("五金工具,劳保用品", dealer().getAsJsonObject("dealer").get("businessScope").getAsString());
    }

    @Test
    public void refusedLoadDoesNotLeaveTheSpinner() {
        loginAs(registerUser("13922220004", "123456"));
        android.os.Bundle edit = new android.os.Bundle();
        edit.putBoolean("Is_Shop", true);
        JoinInfoActivity join = start(JoinInfoActivity.class, edit);
        // The user has no dealer record, so the load is refused, the loading dialog is closed and
        // the industries layout holds only its tile.
        assertEquals("您还没有入驻", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((ViewGroup) join.findViewById(R.id.tfl_join)).getChildCount()); // the industries tile

        ShadowToast.reset();
        // The read-only screen handles the same refusal the same way.
        start(LookJoinInfoActivity.class, null);
        assertEquals("您还没有入驻", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // unreadable answers end the same way
        makeDealer();
        // Each answerNext covers a single load, so one is queued before each screen.
        answerNext(Conn.Look_JoinInfo, "<html>502 Bad Gateway</html>");
        start(JoinInfoActivity.class, edit);
        assertFalse(loadingShown());
        answerNext(Conn.Look_JoinInfo, "<html>502 Bad Gateway</html>");
        start(LookJoinInfoActivity.class, null);
        assertFalse(loadingShown());

        // a template the form does not know leaves it half filled, with a message
        ShadowToast.reset();
        // rewriteNext edits the next Look_JoinInfo answer, replacing template 2 (quoted or not)
        // with text that no template matches. The shop name is still filled, and a load-failure
        // toast is shown.
        rewriteNext(Conn.Look_JoinInfo, s -> s.replaceAll("\"shopTemplate\":\"?2\"?", "\"shopTemplate\":\"二\""));
        join = start(JoinInfoActivity.class, edit);
        assertEquals("鑫达五金", text(join, R.id.et_shop_name));
        assertEquals("数据加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject dealer() {
        // The body uses the signed-in user's id from SPUtils; the returned result holds the dealer
        // object and its shopPhotoList.
        return call("myController/selectDealer", "{userId:\"" + SPUtils.getUid() + "\"}").getAsJsonObject("result");
    }

    /** The signed-in user becomes a dealer with licence, two photos, template 2 and two industries. */
    private static void makeDealer() {
        // shopTemplate is sent as the number 2; dealer() reads it back with getAsString, which
        // yields "2" either way.
        call("myController/addDealer", "{userId:\"" + SPUtils.getUid() + "\",dealerName:\"鑫达五金\",logo:\"img/x-logo.png\","
                + "mainProduct:\"扳手\",businessAddress:\"北京市东城区1号\",runDate:\"2015-01-01\",shopTemplate:2,"
                + "shopPhotoList:[\"img/x-a.png\",\"img/x-b.png\"],isBusiness:1,businessName:\"鑫达五金有限公司\","
                + "businessNum:\"110101000000009\",companyNature:\"有限责任公司\",businessDomicile:\"北京市东城区\","
                + "legalPerson:\"王鑫\",registeredCapital:\"50万\",businessScope:\"五金工具,劳保用品\","
                + "businessLicense:\"img/x-licence.png\",periodDate:\"2030-01-01\",businessPeriod:\"东城区市场监督管理局\"}");
    }

    /** A small PNG in the app's cache folder, as the system picker hands one back. */
    private static Uri png(String name) {
        // The file goes into the cache folder under the given name, so a second call with the same
        // name overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // A file URI stands in for what the system picker returns.
        return Uri.fromFile(file);
    }

    /** Taps the view, chooses the album in the photo popup and hands the screen the picked images. */
    private static void pick(Activity screen, View tap, Uri... images) {
        tap.performClick();
        settle();
        popup().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        Intent data = new Intent();
        // At least one image is needed, since both branches read images[0]. One image travels as
        // the intent's data; several travel as ClipData, the first through newRawUri with an empty
        // label and the rest added after it.
        if (images.length == 1) {
            data.setData(images[0]);
        } else {
            ClipData clip = ClipData.newRawUri("", images[0]);
            for (int i = 1; i < images.length; i++) clip.addItem(new ClipData.Item(images[i]));
            data.setClipData(clip);
        }
        // The result is delivered to the screen as onActivityResult for the same intent it asked
        // with, followed by settle so the images load.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle();
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it. */
    private static void returnResult(Activity from, Activity opened) {
        // The opened screen must already have finished itself; its shadow holds the result code
        // and intent it set, which are delivered to the opener.
        assertTrue(opened.isFinishing());
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(asked.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        settle();
    }

    /** The content of the popup shown last. */
    private static View popup() {
        // Returns the content view of the last popup shown to the application, whichever screen
        // opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
