/*
 * Declares three requests with no arguments: location, scroll data and all index data.
 */
package com.sh.hardware.hardware.interfaces;

public interface IndexDataRequestListener {
    void location();
    void getScrollData();
    void getIndexAllData();
}
