package com.sh.hardware.hardware.interfaces;

public interface RegisterResultListener {
    /**
     * Success hands back a token String, while smsCode carries no value.
     */
    void registerSuccess(String token);

    void smsCode();
}
