/*
 * Declares one click callback passing the clicked drop-down item as a String.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnDropDownItemClickListener {
    void onClick(String str);
}
