/*
 * Declares one request for join info that takes no arguments and returns nothing.
 */
package com.sh.hardware.hardware.interfaces;

public interface LookJoinInfoRequestListener {
    void getJoinInfo();
}
