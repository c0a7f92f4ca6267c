/*
 * Declares a single request with no arguments, so no id or filter is passed.
 */
package com.sh.hardware.hardware.interfaces;

public interface LookDealerRequestListener {
    void getInfo();
}
