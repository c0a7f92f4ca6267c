/*
 * Confirmation pop with the pop_delete_publish layout. cancel only closes it; sure closes it and
 * then calls the DeletePublishListener given through setDeletePublishListener.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;

import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.interfaces.DeletePublishListener;

public class DeletePublishPopView extends BasePopWindow {
    /**
     * Set through setDeletePublishListener. sure calls it right after dismiss, so it must be set
     * before tv_sure can be tapped.
     */
    private DeletePublishListener listener;

    public DeletePublishPopView(Context context) {
        super(context);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_delete_publish;
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.tv_sure)
    void sure() {
        dismiss();
        listener.delete();
    }


    /**
     * This handler does nothing. Because a click listener is attached, ll_layout becomes
     * clickable, so taps on it stop there and do not reach the views behind it.
     */
    @OnClick(R.id.ll_layout)
    void center() {

    }


    public void setDeletePublishListener(DeletePublishListener listener) {
        this.listener = listener;
    }
}
