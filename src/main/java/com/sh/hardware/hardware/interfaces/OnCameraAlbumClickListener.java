/*
 * Declares two click callbacks with no arguments, one for the camera and one for the album.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnCameraAlbumClickListener {
    void onClickCamera();
    void onClickAlbum();
}
