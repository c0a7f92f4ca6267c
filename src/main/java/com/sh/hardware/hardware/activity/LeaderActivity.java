/*
 * Splash screen that sends the stored user id to the server, shows the returned start image or the
 * bundled one, and stores the returned login status before asking for coarse location through
 * LeaderActivityPermissionsDispatcher. Every branch of the response callback calls
 * locationWithCheck(). A granted permission reaches location(), which posts runnable to run after
 * three seconds. The dispatcher's other outcomes call showLocationDenied() straight away or show
 * the settings dialog. Routing then reads loginStatus and the first-launch flag. handler and
 * runnable are assigned in processingLogic and used by location() and onDestroy(), so they must be
 * set before either runs.
 */
package com.sh.hardware.hardware.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.LeaderData;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Splash screen. It loads the start image and login status from the server, then runs the
 * coarse-location permission flow and finally routes to another screen. Every path, whether the
 * permission is granted or refused, ends in showLocationDenied(), which does the routing.
 */
@RuntimePermissions
public class LeaderActivity extends BaseActivity {

    /**
     * Target of the start image: the bundled mipmap on a "failure" flag, otherwise the server
     * image with the bundled one as its error fallback.
     */
    @BindView(R.id.iv_leader)
    ImageView ivLeader;
    private Handler handler;
    private Runnable runnable;
    /**
     * Only "0" sends the user to LoginActivity. It keeps "1" after a network error, a "failure"
     * flag, a null parse or an exception thrown before the assignment, so on those paths a
     * returning user goes to MainActivity.
     */
    private String loginStatus = "1";

    @Override
    protected void onDestroy() {
        // Drops the pending three-second runnable, so leaving the splash early does not start a
        // screen and call finish() on an activity that is already destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public int layoutID() {
        return R.layout.activity_leader;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // Routing only starts from this callback. Each branch that calls locationWithCheck()
        // eventually leads to showLocationDenied().
        StringCallback callback = new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LeaderActivityPermissionsDispatcher.locationWithCheck(LeaderActivity.this);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LeaderData leaderData = GsonUtils.parseJSON(response, LeaderData.class);
                    if (leaderData != null) {
                        // A null flag throws here, and the catch below still routes on. A
                        // "failure" flag leaves loginStatus at its default.
                        if (leaderData.getFlag().equals("failure")) {
                            Glide.with((Activity) context).load(R.mipmap.leader).into(ivLeader);
                            LeaderActivityPermissionsDispatcher.locationWithCheck(LeaderActivity.this);
                        } else {
                            LeaderData.ResultBean result = leaderData.getResult();
                            String startPhoto = result.getStartPhoto();
                            loginStatus = result.getLoginStatus();
                            // "0" means the user must log in again. The message is shown here, and
                            // showLocationDenied() later clears the login and opens LoginActivity.
                            if (loginStatus.equals("0")) {
                                T.showShort(context, leaderData.getDescribe());
                            }
                            RequestOptions error = new RequestOptions().error(R.mipmap.leader);
                            // The photo path is relative and gets the image host prefix. The error
                            // option swaps in the bundled image if the load fails.
                            Glide.with((Activity) context).load(Conn.Img + startPhoto).apply(error).into(ivLeader);
                            LeaderActivityPermissionsDispatcher.locationWithCheck(LeaderActivity.this);
                        }
                    } else {
                        // A null parse result shows a toast, then routes on like an error.
                        T.showShort(context, "数据加载失败，请稍后再试");
                        LeaderActivityPermissionsDispatcher.locationWithCheck(LeaderActivity.this);
                    }
                } catch (Exception e) {
                    // Any exception in parsing or handling still continues the permission and
                    // routing chain, so the splash never stops on bad data.
                    e.printStackTrace();
                    LeaderActivityPermissionsDispatcher.locationWithCheck(LeaderActivity.this);
                }
            }
        };
        // PUT whose body is a hand-built object carrying the uid from SPUtils. The reply is
        // handled only by the callback above.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Leader)
                .requestBody("{" + "userId:\"" + SPUtils.getUid() + "\"}").build()
                .execute(callback);
        handler = new Handler();
        // Despite its name, showLocationDenied() does the routing for every outcome. This runnable
        // is how the granted path reaches it.
        runnable = new Runnable() {
            @Override
            public void run() {
                showLocationDenied();
            }
        };

    }

    @Override
    protected void requestData() {

    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION})
    void location() {
        // Holds the start image on screen for 3000 ms before routing. Only the granted path waits;
        // the denied path routes at once.
        handler.postDelayed(runnable, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which picks location(), showLocationDenied() or
        // onLocationNeverAskAgain().
        LeaderActivityPermissionsDispatcher.onRequestPermissionsResult(LeaderActivity.this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION})
    void showRationaleForLocation(final PermissionRequest request) {
        // Not cancelable, so the user must press a button. "好的" asks the system again and "不给"
        // routes through showLocationDenied(), so the routing chain always continues.
        new AlertDialog.Builder(this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("不给", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("需要获取权限，应用将要申请使用定位权限")
                .show();
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showLocationDenied() {
        // The first launch always goes to WelcomeActivity, whatever loginStatus holds. The flag is
        // then cleared, so later launches take the login-status branch.
        if (SPUtils.isFirst()) {
            startActivity(WelcomeActivity.class);
            SPUtils.setFirst(false);
        } else {
            Log.e("eeee", loginStatus + "");
            if (loginStatus.equals("0")) {
                // Clears the stored login and opens LoginActivity with Where_To_Login 4, which
                // after a successful login opens MainActivity and finishes.
                SPUtils.exitLogin();
                Bundle bundle = new Bundle();
                bundle.putInt("Where_To_Login", 4);
                startActivity(LoginActivity.class, bundle);
            } else {
                startActivity(MainActivity.class);
            }

        }
        // Removes the splash from the back stack, so Back from the next screen does not return
        // here.
        finish();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    void onLocationNeverAskAgain() {
        // "好的" opens this app's system settings page and finishes the splash without routing, so
        // the user has to relaunch. "取消" routes as if the permission had been denied.
        new AlertDialog.Builder(this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent localIntent = new Intent();
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.parse("package:" + getPackageName()));
                        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(localIntent);
                        dialog.cancel();
                        LeaderActivity.this.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        showLocationDenied();
                    }
                })
                .setCancelable(false)
                .setMessage("您已经禁止了定位权限,是否现在去开启")
                .show();
    }
}
