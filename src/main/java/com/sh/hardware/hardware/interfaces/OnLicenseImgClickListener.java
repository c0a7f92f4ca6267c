/*
 * Declares an add-image click with no arguments and a delete click identified by an int position.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnLicenseImgClickListener {
    void onAddImg();
    void onDeleteImg(int position);
}
