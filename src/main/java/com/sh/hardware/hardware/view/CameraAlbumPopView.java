/*
 * Popup offering camera or album; each tap dismisses the popup first and then notifies the
 * OnCameraAlbumClickListener, if one was set.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;

import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.interfaces.OnCameraAlbumClickListener;

public class CameraAlbumPopView extends BasePopWindow {
    /**
     * Optional; set through setOnCameraAlbumClickListener and checked for null before each use.
     */
    private OnCameraAlbumClickListener listener;

    public CameraAlbumPopView(Context context) {
        super(context);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_camera_album;
    }

    @OnClick(R.id.tv_camera)
    void camera() {
        dismiss();
        // With no listener set, a tap only closes the popup.
        if (null != listener) {
            listener.onClickCamera();
        }
    }

    @OnClick(R.id.tv_album)
    void album() {
        dismiss();
        if (null != listener) {
            listener.onClickAlbum();
        }
    }

    public void setOnCameraAlbumClickListener(OnCameraAlbumClickListener listener) {
        this.listener = listener;
    }
}
