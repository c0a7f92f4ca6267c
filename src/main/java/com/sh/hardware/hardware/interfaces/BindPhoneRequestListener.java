package com.sh.hardware.hardware.interfaces;

//绑定手机
public interface BindPhoneRequestListener {
    /**
     * The verification code is an int here, while the phone stays a String.
     */
    void wxBindPhone(String tempToken, String phone, int code);
    void qqBindPhone(String tempToken, String phone, int code);
    void getCode(String phone);
}
