/*
 * Login screen with phone-and-password, QQ and WeChat sign-in. LoginHttp makes the network calls
 * and reports back through the LoginResultListener methods. The QQ SDK result comes back through
 * onActivityResult into BaseUiListener, which passes the openid to http.qqLogin. A WeChat auth
 * code arrives as an EventBus event and is exchanged through http.getWxInfo. Successful paths end
 * in loginSuccess(), which stores the uid, sets the push alias and routes by where. A social login
 * returning userId "-1" opens BindPhoneActivity instead, carrying the open id and where.
 */
package com.sh.hardware.hardware.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.event.GoodsDetailsEvent;
import com.sh.hardware.hardware.event.WxLoginCancelData;
import com.sh.hardware.hardware.event.WxLoginSuccessData;
import com.sh.hardware.hardware.http.LoginHttp;
import com.sh.hardware.hardware.interfaces.LoginResultListener;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.RegularUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseToolbarActivity implements LoginResultListener {

    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private LoginHttp http;
    /**
     * Expected values are 1 to 4 and Exit_Login (5556, a pushed log-out, routed like 4). If the key
     * is absent, Bundle.getInt gives 0, and any other value leaves the user on this screen after
     * the uid is saved.
     */
    private int where;
    private Tencent tencent;
    private BaseUiListener iUiListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ SDK delivers its login result through onActivityResult. Passing iUiListener sends
        // it to BaseUiListener. iUiListener stays null until qq() has run.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

    @OnClick(R.id.iv_qq)
    void qq() {
        // The loading view is hidden in BaseUiListener's onError and onCancel.
        showLoadingView();
        iUiListener = new BaseUiListener();
        tencent.login(this, "all", iUiListener);
    }

    @OnClick(R.id.iv_wx)
    void wx() {
        // The WeChat result comes back as a WxLoginSuccessData or WxLoginCancelData event handled
        // below.
        http.wxLogin();
    }

    @OnClick(R.id.tv_forget)
    void forget() {
        startActivity(ChangePwdActivity.class);
    }


    @OnClick(R.id.tv_register)
    void register() {
        startActivity(RegisterActivity.class);
    }

    @OnClick(R.id.btn_login)
    void login() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The phone check runs first, so with both fields invalid only the phone message shows.
        // The password is only checked for being empty after trimming.
        if (!RegularUtils.isMobileNO(phone)) {
            T.showShort(context, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(pwd)) {
            T.showShort(context, "请输入密码");
        } else {
            http.login(phone, pwd);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, and EventBus throws when the same
        // subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the screen subscribed while it is stopped in the
        // background, for example while the WeChat app is in front.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public int layoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        where = getBundle().getInt("Where_To_Login");
        // The Tencent instance must exist before qq() runs, and it is created here during setup.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        http = new LoginHttp(this, this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void loginSuccess(String userId) {
        SPUtils.saveUid(userId);
        // Sets the push alias to the new uid so pushes can target this user. The result callback
        // is ignored.
        JPushInterface.setAlias(context, userId, new TagAliasCallback() {

            public void gotResult(int i, String s, Set<String> set) {
            }
        });
        // 1 opens MainActivity with a ReLogin extra and leaves this screen open. 2 posts
        // GoodsDetailsEvent and closes, returning to the caller. 3 opens ShopDetailsActivity
        // without finishing. Exit_Login and 4 open MainActivity and finish.
        switch (where) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("ReLogin", "ReLogin");
                startActivity(MainActivity.class, bundle);
                break;
            case 2:
                EventBus.getDefault().post(new GoodsDetailsEvent());
                finish();
                break;
            case 3:
                startActivity(ShopDetailsActivity.class);
                break;
            case Constants.Exit_Login:
            case 4:
                startActivity(MainActivity.class);
                finish();
                break;

        }

    }

    @Override
    public void wxLoginSuccess(String userId, String openId) {
        // "-1" means no account is linked to this WeChat identity. The open id and where go to
        // BindPhoneActivity so the binding can route the same way afterwards.
        if (userId.equals("-1")) {
            Bundle data = new Bundle();
            data.putString("Open_Id", openId);
            data.putInt("Login_Type", Constants.Wx_Login);
            data.putInt("Where_To_Login", where);
            startActivity(BindPhoneActivity.class, data);
        } else {
            loginSuccess(userId);
        }
    }

    @Override
    public void qqLoginSuccess(String userId, String openId) {
        if (userId.equals("-1")) {
            Bundle data = new Bundle();
            data.putString("Open_Id", openId);
            data.putInt("Where_To_Login", where);
            data.putInt("Login_Type", Constants.Qq_Login);
            startActivity(BindPhoneActivity.class, data);
        } else {
            loginSuccess(userId);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccess(WxLoginSuccessData data) {
        // Runs on the main thread. The auth code from WeChat is exchanged through LoginHttp, and
        // the outcome returns in wxLoginSuccess(String, String).
        http.getWxInfo(data.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginCancel(WxLoginCancelData wxLoginCancelData) {
        hideLoadingView();
    }

    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            Log.e("response", o.toString());
            try {
                // Assumes the QQ SDK returns a JSONObject. A missing "openid" throws
                // JSONException, which is only logged, and qqLogin is not called.
                JSONObject response = (JSONObject) o;
                String openId = response.getString("openid");
                http.qqLogin(openId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("response", uiError.toString());
            hideLoadingView();
        }

        @Override
        public void onCancel() {
            hideLoadingView();
        }
    }

}
