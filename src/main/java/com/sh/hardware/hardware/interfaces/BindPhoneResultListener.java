package com.sh.hardware.hardware.interfaces;

public interface BindPhoneResultListener {
    /**
     * Both outcomes deliver a user id String, and only the method called tells them apart.
     */
    void alreadyBind(String userId);

    void noBind(String userId);

    void getCodeSuccess();
}
