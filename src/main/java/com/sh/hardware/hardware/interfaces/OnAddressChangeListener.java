/*
 * Declares one callback passing the changed address as a ChooseAddressData object.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.ChooseAddressData;

public interface OnAddressChangeListener {
    void onChange(ChooseAddressData data);
}
