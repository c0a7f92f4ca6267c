/*
 * Declares one success callback with no arguments, so no result data is passed back.
 */
package com.sh.hardware.hardware.interfaces;

public interface CompleteInfoResultListener {
    void completeInfoSuccess();
}
