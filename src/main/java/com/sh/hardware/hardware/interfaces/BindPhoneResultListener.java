package com.sh.hardware.hardware.interfaces;

public interface BindPhoneResultListener {
    /**
     * Both outcomes deliver a token String, and only the method called tells them apart.
     */
    void alreadyBind(String token);

    void noBind(String token);

    void getCodeSuccess();
}
