/*
 * Popup showing three contact values passed at construction. Tapping the phone row passes the
 * shown number to CallUtils.callPhone, and the other two rows pass their shown text to
 * T.showShort. Each handler reads its TextView, not a stored copy, so it uses whatever text is
 * currently displayed.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.utils.CallUtils;
import com.sh.hardware.hardware.utils.T;

public class ContactServicePopView extends BasePopWindow {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;

    public ContactServicePopView(Context context, String phone, String qq, String wx) {
        super(context);
        tvPhone.setText(phone);
        tvQq.setText(qq);
        tvWx.setText(wx);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_contact_service;
    }

    @OnClick(R.id.ll_phone)
    void phone() {
        // context is inherited from BasePopWindow; it is not declared in this class.
        CallUtils.callPhone(context, tvPhone.getText().toString());
    }

    @OnClick(R.id.ll_qq)
    void qq() {
        T.showShort(context, tvQq.getText().toString());
    }

    @OnClick(R.id.ll_wx)
    void wx() {
        T.showShort(context, tvWx.getText().toString());
    }
}
