package com.sh.hardware.hardware.interfaces;

public interface RegisterResultListener {
    /**
     * Success hands back the user id String, while smsCode carries no value.
     */
    void registerSuccess(String userId);

    void smsCode();
}
