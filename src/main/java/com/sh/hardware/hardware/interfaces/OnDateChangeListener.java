/*
 * Declares one callback passing the changed date as a ChooseDateData object.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.ChooseDateData;

public interface OnDateChangeListener {
    void onChange(ChooseDateData data);
}
