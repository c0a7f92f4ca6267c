/*
 * Declares two requests with no arguments: load sign-in info and sign in.
 */
package com.sh.hardware.hardware.interfaces;

public interface SignInRequestListener {
    void getSignInfo();

    void sign();
}
