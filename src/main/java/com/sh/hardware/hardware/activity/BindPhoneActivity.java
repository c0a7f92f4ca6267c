/*
 * Screen that links a phone number to a social login: it requests an SMS code, then submits the
 * phone, the code and the Open_Id from its launch bundle to a WeChat or QQ binding call chosen by
 * Login_Type. BindPhoneHttp is built with this activity as its listener, so each outcome comes
 * back through getCodeSuccess, alreadyBind or noBind. A successful code request disables the code
 * button and starts a 60-second countdown that later re-enables it, and onDestroy cancels that
 * countdown. alreadyBind stores the user id and routes by Where_To_Login, while noBind passes the
 * id on to SetPwdActivity.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.http.BindPhoneHttp;
import com.sh.hardware.hardware.interfaces.BindPhoneResultListener;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.RegularUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;

import java.util.Set;

public class BindPhoneActivity extends BaseToolbarActivity implements BindPhoneResultListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    private BindPhoneHttp http;
    /**
     * Runs 60 seconds with a tick each second, and the label shows whole seconds left: 42500 ms
     * remaining gives 42500 / 1000 = 42s. Both callbacks skip the button when btnCode is null.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (btnCode != null) {
                btnCode.setText("再次发送(" + millisUntilFinished / 1000 + "s)");
            }
        }

        @Override
        public void onFinish() {
            if (btnCode != null) {
                btnCode.setEnabled(true);
                btnCode.setSelected(false);
                btnCode.setText("获取验证码");
            }
        }
    };

    @Override
    public int layoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("绑定手机号");
        // The activity is both the context and the result listener, and http exists only after
        // processingLogic has run; code() and bind() depend on it.
        http = new BindPhoneHttp(this, this);
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.btn_code)
    void code() {
        // The phone is trimmed before the format check, so spaces around it do not fail
        // validation.
        String phone = etPhone.getText().toString().trim();
        if (!RegularUtils.isMobileNO(phone)) {
            T.showShort(context, "请输入正确的手机号");
        } else {
            http.getCode(phone);
        }
    }

    @OnClick(R.id.btn_submit)
    void bind() {
        String phone = etPhone.getText().toString().trim();
        if (!RegularUtils.isMobileNO(phone)) {
            T.showShort(context, "请输入正确的手机号");
        } else {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                T.showShort(context, "请输入验证码");
            } else {
                // Login type 1 is WeChat, anything else is QQ
                if (getBundle().getInt("Login_Type") == Constants.Wx_Login) {
                    // Open_Id comes from the launch bundle; the other branch sends the same phone,
                    // id and code to the QQ call.
                    http.wxBindPhone(phone, getBundle().getString("Open_Id"), Integer.parseInt(code));
                } else {
                    http.qqBindPhone(phone, getBundle().getString("Open_Id"), Integer.parseInt(code));
                }
            }
        }
    }

    @Override
    public void getCodeSuccess() {
        // The button stays selected and disabled until the countdown's onFinish restores it, so no
        // new code can be requested during those 60 seconds.
        btnCode.setSelected(true);
        btnCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void alreadyBind(String userId) {
        // The user id is saved locally before navigating. The alias callback is empty, so the
        // result of the push alias registration is ignored.
        SPUtils.saveUid(userId);
        JPushInterface.setAlias(context, userId, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
            }
        });
        // Values 1, 2, 4 and Exit_Login open MainActivity with the ReLogin flag and 3 opens ShopDetailsActivity.
        switch (getBundle().getInt("Where_To_Login")) {
            // Any Where_To_Login value not listed here starts no screen and leaves this one open.
            case 1:
            case 2:
            case 4:
            case Constants.Exit_Login:
                Bundle bundle = new Bundle();
                bundle.putString("ReLogin", "ReLogin");
                startActivity(MainActivity.class, bundle);
                break;
            case 3:
                startActivity(ShopDetailsActivity.class);
                break;
        }
    }

    @Override
    public void noBind(String userId) {
        JPushInterface.setAlias(context, userId, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
            }
        });
        // Unlike alreadyBind, this path does not save the user id. The id goes to SetPwdActivity
        // along with the original Where_To_Login, so that screen receives the same routing value.
        Bundle bundle = new Bundle();
        bundle.putInt("Where_To_Login", getBundle().getInt("Where_To_Login"));
        bundle.putString("User_Id", userId);
        startActivity(SetPwdActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // Stops the resend countdown, so it no longer ticks for a closed screen.
        timer.cancel();
        super.onDestroy();
    }
}
