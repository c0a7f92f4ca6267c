package com.sh.hardware.hardware.interfaces;

public interface LoginResultListener {
    void loginSuccess(String token);
    /**
     * tempToken comes before token, and since both are Strings a swap still compiles.
     */
    void wxLoginSuccess(String tempToken,String token);
    void qqLoginSuccess(String tempToken,String token);
}
