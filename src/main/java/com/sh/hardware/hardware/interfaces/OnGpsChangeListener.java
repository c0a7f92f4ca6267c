/*
 * Declares one change callback that carries an AttentionBusinessData object.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.AttentionBusinessData;

public interface OnGpsChangeListener {
    void onChange(AttentionBusinessData data);
}
