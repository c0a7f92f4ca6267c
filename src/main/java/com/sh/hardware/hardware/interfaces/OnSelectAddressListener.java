/*
 * Declares one callback passing province, city and district as three Strings, in that order.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnSelectAddressListener {
    void address(String province, String city, String district);
}
