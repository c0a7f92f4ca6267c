/*
 * Popup with one text field: setData fills it, and the sure button hands the edited text to an
 * OnChangePersonalListener and closes the popup.
 */
package com.sh.hardware.hardware.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.interfaces.OnChangePersonalListener;

public class ChangePersonalView extends BasePopWindow {
    @BindView(R.id.et_personal)
    EditText etPersonal;

    private OnChangePersonalListener listener;

    @SuppressLint("WrongConstant")
    public ChangePersonalView(Context context) {
        super(context);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED); //软件键盘的显示与隐藏

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Call after construction; it replaces whatever text the field holds.
     */
    public void setData(String msg) {
        etPersonal.setText(msg);
    }

    public void setOnChangePersonalListener(OnChangePersonalListener listener) {
        this.listener = listener;
    }

    @Override
    public int layoutID() {
        return R.layout.pop_personal;
    }

    @OnClick(R.id.btn_sure)
    void sure() {
        // A listener must be set before the button is tapped, since it is called without a null
        // check; the text is delivered before the popup is dismissed.
        listener.change(etPersonal.getText().toString());
        dismiss();
    }
}
