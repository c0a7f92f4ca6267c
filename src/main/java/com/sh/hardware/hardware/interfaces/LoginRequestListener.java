package com.sh.hardware.hardware.interfaces;

public interface LoginRequestListener {
    void getWxInfo(String code);
    void login(String phone, String pwd);
    /**
     * wxLogin takes no code, whereas getWxInfo and qqLogin each take one.
     */
    void wxLogin();
    void qqLogin(String code);
}
