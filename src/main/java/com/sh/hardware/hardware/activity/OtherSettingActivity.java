/*
 * Settings screen that shows the app version and cache size, clears the cache, opens the about and
 * help screens, shows an exit pop-up, and opens a contact pop-up only once CALL_PHONE is granted.
 * processingLogic builds the views and pop-ups that the click handlers use, so it must run before
 * any click. The contact flow goes through OtherSettingActivityPermissionsDispatcher, which calls
 * back into showContactService, showRationaleForCallPhone, showCallPhoneDenied or
 * onCallPhoneNeverAskAgain. onRequestPermissionsResult must forward the system's answer for that
 * loop to finish.
 */
package com.sh.hardware.hardware.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.utils.CacheUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.utils.VersionUtils;
import com.sh.hardware.hardware.view.ContactServicePopView;
import com.sh.hardware.hardware.view.ExitPopView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class OtherSettingActivity extends BaseToolbarActivity {

    /**
     * Built once in processingLogic and reused on each tap of the service entry, so it is null
     * until then.
     */
    private ContactServicePopView contactServicePopView;
    private ExitPopView exitPopView;
    /**
     * One toast with a custom layout, built in processingLogic and shown again after each cache
     * clear.
     */
    private Toast toast;

    @BindView(R.id.tv_cache)
    TextView tvCache;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int layoutID() {
        return R.layout.activity_other_setting;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.other_setting));
        tvVersion.setText(VersionUtils.getAppVersionName(context));
        // If reading the cache size throws, the error is only logged and tvCache keeps the text
        // from its layout.
        try {
            tvCache.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        contactServicePopView = new ContactServicePopView(context, "10000000000", "100000000", "10000000000");
        exitPopView = new ExitPopView(context);
        // Inflated with a null parent because a toast view has no container, then passed to
        // ScreenAdapterTools before it becomes the toast's view.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_clear_cache,null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) layout);
        // Built on the application context, so the toast keeps no reference to this activity.
        toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        //全方向居中
        toast.setGravity(Gravity.CENTER, 5, 5);
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.rl_cache)
    void cache() {
        // Clears first and then reads the size again, so tvCache shows the size after clearing.
        // The toast appears only if that read succeeds, because show() follows setText inside the
        // try.
        CacheUtils.clearAllCache(getApplicationContext());
        try {
            tvCache.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_about_us)
    void aboutUs() {
        startActivity(AboutUsActivity.class);
    }

    @OnClick(R.id.tv_help)
    void help() {
        startActivity(HelpFeedbackActivity.class);
    }

    @OnClick(R.id.rl_version)
    void version() {
    }

    @OnClick(R.id.tv_service)
    void service() {
        // contactServicePopView opens only through showContactService(). That happens at once if
        // CALL_PHONE is already held, or later from the permission result.
        OtherSettingActivityPermissionsDispatcher.showContactServiceWithCheck(this);
    }

    @OnClick(R.id.btn_exit)
    void exit() {
        exitPopView.show(tvCache);
    }

    /**
     * Runs only when CALL_PHONE is held. The dispatcher calls it directly when the permission is
     * already granted, or after a request comes back granted.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void showContactService() {
        contactServicePopView.show(tvCache);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the answer to the system dialog never reaches
        // showContactService(), showCallPhoneDenied() or onCallPhoneNeverAskAgain().
        OtherSettingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRationaleForCallPhone(final PermissionRequest request) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //请求电话权限
                        request.proceed();
                    }
                })
                .setNegativeButton("不给", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() reports the refusal through showCallPhoneDenied without asking
                        // the system.
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("需要获取电话权限，应用将要申请使用电话权限")
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showCallPhoneDenied() {
        T.showShort(context, "权限被拒绝");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {

        new android.support.v7.app.AlertDialog.Builder(this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings through a package: URI.
                        // It uses startActivity and not startActivityForResult, so no result comes
                        // back here and the user must tap the service entry again after granting.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + OtherSettingActivity.this.getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("您已经禁止了电话权限,是否现在去开启")
                .show();

    }

}
