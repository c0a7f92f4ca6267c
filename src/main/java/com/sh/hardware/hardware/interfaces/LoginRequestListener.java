package com.sh.hardware.hardware.interfaces;

public interface LoginRequestListener {
    void getWxInfo(String code);
    void login(String phone, String pwd);
    /**
     * wxLogin takes no argument, whereas getWxInfo takes a code and qqLogin an openId.
     */
    void wxLogin();
    void qqLogin(String openId);
}
