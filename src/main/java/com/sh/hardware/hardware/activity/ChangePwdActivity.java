/*
 * Resets a password by phone number: the user requests an SMS code, then submits the phone, the
 * code, the new password and its repeat. ForgetPwdHttp reports back through this activity as its
 * ForgetPwdResultListener. smsCode starts a 60-second countdown that keeps the code button
 * disabled, and changeSuccess shows a toast and closes the screen. onDestroy cancels the
 * countdown.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.http.ForgetPwdHttp;
import com.sh.hardware.hardware.interfaces.ForgetPwdResultListener;
import com.sh.hardware.hardware.utils.RegularUtils;
import com.sh.hardware.hardware.utils.T;

public class ChangePwdActivity extends BaseToolbarActivity implements ForgetPwdResultListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again)
    EditText etAgain;
    private ForgetPwdHttp http;
    /**
     * Ticks every second for 60 seconds and shows the whole seconds left, so 7800 ms gives 7s.
     * onFinish re-enables the button and restores its label.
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
                btnCode.setSelected(false);
                btnCode.setEnabled(true);
                btnCode.setText("获取验证码");
            }
        }
    };

    @Override
    public int layoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("修改密码");
        http = new ForgetPwdHttp(this, this);
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.btn_code)
    void code() {
        // Unlike the other fields, the phone is not trimmed, so any spaces around it reach the
        // format check as typed.
        String phone = etPhone.getText().toString();
        if (!RegularUtils.isMobileNO(phone)) {
            T.showShort(context, "请输入正确的手机号");
        } else {
            http.getCode(phone);
        }
    }

    @OnClick(R.id.btn_register)
    void commit() {
        String phone = etPhone.getText().toString();
        if (!RegularUtils.isMobileNO(phone)) {
            T.showShort(context, "请输入正确的手机号");
        } else {
            // The checks run in the order phone, code, password, repeat, then match. The first one
            // that fails shows its toast, and nothing is sent.
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                T.showShort(context, "请输入验证码");
            } else {
                String password = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    T.showShort(context, "请输入密码");
                } else {
                    String again = etAgain.getText().toString().trim();
                    if (TextUtils.isEmpty(again)) {
                        T.showShort(context, "请再次输入密码");
                    } else if (!password.equals(again)) {
                        T.showShort(context, "两次密码不一致");
                    } else {
                        // The code is sent as the trimmed string. Password and repeat are compared
                        // after trimming, so "abc " and "abc" count as matching.
                        http.change(phone, password, code);
                    }
                }
            }
        }
    }

    @Override
    public void smsCode() {
        // The button stays selected and disabled until the countdown's onFinish resets it.
        btnCode.setSelected(true);
        btnCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void changeSuccess() {
        T.showShort(context, "修改密码成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the resend countdown, so it no longer ticks for a closed screen.
        timer.cancel();
        super.onDestroy();
    }
}
