/*
 * Declares one callback passing the changed name as a String.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnChangePersonalListener {
    void change(String name);
}
