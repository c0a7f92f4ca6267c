/*
 * Share popup offering WeChat and QQ targets, with a listener supplied at construction or replaced
 * later through the setter.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;

import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.interfaces.OnClickShareListener;

public class SharePopView extends BasePopWindow{

    private OnClickShareListener listener;

    public SharePopView(Context context,OnClickShareListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int layoutID() {
        return R.layout.pop_share;
    }

    @OnClick(R.id.ll_layout)
    void layout(){

    }

    @OnClick(R.id.iv_wx)
    void wx(){
        // Dismissed before the callback so the popup is already closing when the listener starts
        // the share.
        dismiss();
        listener.clickWx();
    }
    @OnClick(R.id.iv_qq)
    void qq(){
        dismiss();
        listener.clickQQ();
    }

    public void setOnClickShareListener(OnClickShareListener listener){
        this.listener = listener;
    }
}
