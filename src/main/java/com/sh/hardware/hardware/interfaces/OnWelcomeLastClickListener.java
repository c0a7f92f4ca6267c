/*
 * Declares one callback with no arguments for a click on the last welcome item.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnWelcomeLastClickListener {
    void onLastClick();
}
