/*
 * Declares two callbacks with no arguments, one for the code request and one for a successful
 * password change.
 */
package com.sh.hardware.hardware.interfaces;

public interface ForgetPwdResultListener {
    void smsCode();
    void changeSuccess();
}
