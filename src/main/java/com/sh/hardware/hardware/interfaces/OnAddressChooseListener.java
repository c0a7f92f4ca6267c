/*
 * Declares one callback passing the chosen address as a single String.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnAddressChooseListener {
    void onAddressChoose(String address);
}
