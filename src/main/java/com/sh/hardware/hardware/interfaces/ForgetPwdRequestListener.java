/*
 * Declares sending a code to a phone, and changing the password given the phone, the new password
 * and that code.
 */
package com.sh.hardware.hardware.interfaces;

public interface ForgetPwdRequestListener {
    void getCode(String phone);
    void change(String phone, String password, String code);
}
