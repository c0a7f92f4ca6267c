/*
 * Handles phone-number registration: btn_code asks RegisterHttp for an SMS code, and btn_register
 * checks the form before asking RegisterHttp to create the account. RegisterHttp reports back
 * through the RegisterResultListener methods smsCode and registerSuccess, which this activity
 * implements. A successful code request locks the code button and runs a 60-second countdown that
 * relabels the button each second and unlocks it at the end. A successful registration stores the
 * uid and opens CompleteInfoActivity. http is assigned only in processingLogic, and both click
 * handlers use it.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.http.RegisterHttp;
import com.sh.hardware.hardware.interfaces.RegisterResultListener;
import com.sh.hardware.hardware.utils.RegularUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;

/**
 * 注册
 */
public class RegisterActivity extends BaseToolbarActivity implements RegisterResultListener {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.et_again)
    EditText etAgain;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.btn_code)
    Button btnCode;

    @BindView(R.id.btn_register)
    Button btnRegister;

    @BindView(R.id.iv_choose)
    ImageView ivChoose;

    /**
     * Assigned only in processingLogic. The click handlers call it to request a code or to
     * register.
     */
    private RegisterHttp http;

    @Override
    public int layoutID() {
        return R.layout.activity_register;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("账号注册");
        http = new RegisterHttp(this, this);
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.btn_code)
    void code() {
        // The number is trimmed before the RegularUtils.isMobileNO check, so surrounding spaces
        // cause no rejection. Only a number that passes is sent to getCode.
        String phone = etPhone.getText().toString().trim();
        if (!RegularUtils.isMobileNO(phone)) {
            T.showShort(context, "请输入正确的手机号");
        } else {
            http.getCode(phone);
        }
    }

    @OnClick(R.id.btn_register)
    void register() {
        // Checks run in a fixed order: phone, code, password, confirmation, match, then agreement.
        // The first failure shows one toast and stops, so only a form that passes every check
        // reaches http.register.
        String phone = etPhone.getText().toString().trim();
        if (!RegularUtils.isMobileNO(phone)) {
            T.showShort(context, "请输入正确的手机号");
        } else {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                T.showShort(context, "请输入验证码");
            } else {
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    T.showShort(context, "请输入密码");
                } else {
                    // Length is measured after trimming, so an entry of "  12345 " counts as 5
                    // characters and is rejected.
                    if (pwd.length()<6){
                        T.showShort(context, "密码最少6位");
                    } else {
                        if (TextUtils.isEmpty(etAgain.getText().toString().trim())) {
                            T.showShort(context, "请再次输入密码");
                        } else {
                            if (etAgain.getText().toString().trim().length()<6) {
                                T.showShort(context, "密码最少6位");
                            } else {
                                // Both entries are compared after trimming, so values that differ
                                // only in outer spaces count as matching.
                                if (!pwd.equals(etAgain.getText().toString().trim())) {
                                    T.showShort(context, "两次密码不一致");
                                } else {
                                    // The agreement state is the selected flag of ivChoose, which
                                    // choose flips on each tap.
                                    if (!ivChoose.isSelected()) {
                                        T.showShort(context, "同意用户注册协议");
                                    } else {
                                        http.register(phone, pwd, code);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 同意/不同意 注册协议
     */
    @OnClick(R.id.iv_choose)
    void choose() {
        ivChoose.setSelected(!ivChoose.isSelected());
    }

    @OnClick(R.id.tv_agreement)
    void agreement() {
        Bundle bundle = new Bundle();
        bundle.putString("agreement", "注册协议");
        bundle.putString("url", Conn.Service + "web/phoneWeb/register.html");
        startActivity(AgreementActivity.class, bundle);
    }

    @Override
    public void smsCode() {
        // Selected plus disabled blocks a second code request while the countdown runs. onFinish
        // reverses both.
        btnCode.setSelected(true);
        btnCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void registerSuccess(String uid) {
        // Saves the uid, then opens CompleteInfoActivity without finishing this screen.
        SPUtils.saveUid(uid);
        startActivity(CompleteInfoActivity.class);
    }

    //    60秒倒计时,每秒回调一次
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 58999 ms left shows as "(58s)". The null
            // check skips the update whenever btnCode is null.
            if (btnCode != null) {
                btnCode.setText("再次发送" + "(" + millisUntilFinished / 1000 + "s)");
            }
        }

        @Override
        public void onFinish() {
            // Puts the button back as it was before smsCode: enabled, unselected, and with its
            // original label.
            if (btnCode != null) {
                btnCode.setEnabled(true);
                btnCode.setSelected(false);
                btnCode.setText("获取验证码");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the resend countdown, so it no longer ticks for a closed screen.
        timer.cancel();
        super.onDestroy();
    }
}
