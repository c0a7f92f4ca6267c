/*
 * Two-option popup. Its clicks, bound by its ViewBinding, close it and report 1 for tv_man or 0
 * for tv_women to an optional listener.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;

import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.interfaces.OnChooseSexClickListener;

public class ChooseSexPopView extends BasePopWindow {

    private OnChooseSexClickListener listener;

    public ChooseSexPopView(Context context) {
        super(context);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_choose_sex;
    }

    @OnClick(R.id.tv_man)
    void man() {
        // Dismisses first, then reports. With no listener set, a click only closes the popup.
        dismiss();
        if (listener != null) {
            listener.onClickSex(1);
        }
    }

    @OnClick(R.id.tv_women)
    void woman() {
        dismiss();
        if (listener != null) {
            listener.onClickSex(0);
        }
    }

    public void setOnChooseSexClickListener(OnChooseSexClickListener listener) {
        this.listener = listener;
    }
}
