package com.sh.hardware.hardware.interfaces;

public interface LoginResultListener {
    void loginSuccess(String userId);
    /**
     * userId comes before openId, and since both are Strings a swap still compiles.
     */
    void wxLoginSuccess(String userId,String openId);
    void qqLoginSuccess(String userId,String openId);
}
