/*
 * Declares two click callbacks with no arguments, one for each share target, wx and QQ.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnClickShareListener {
    void clickWx();
    void clickQQ();
}
