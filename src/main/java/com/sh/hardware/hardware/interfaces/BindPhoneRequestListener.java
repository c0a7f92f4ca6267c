/*
 * Declares phone binding by a wx or qq openId with an int code, and a request for a code sent to a
 * phone.
 */
package com.sh.hardware.hardware.interfaces;

//绑定手机
public interface BindPhoneRequestListener {
    void wxBindPhone(String phone, String openId, int code);
    void qqBindPhone(String phone, String openId, int code);
    void getCode(String phone);
}
