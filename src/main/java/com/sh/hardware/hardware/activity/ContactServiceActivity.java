/*
 * Contact-service screen: sets the toolbar title from a string resource and fills the three
 * contact text views with fixed values; tapping the phone view is bound to phone().
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;

public class ContactServiceActivity extends BaseToolbarActivity
{
    @BindView(R.id.tv_QQ) TextView tvQQ;
    @BindView(R.id.tv_wx) TextView tvWx;
    @BindView(R.id.tv_phone) TextView tvPhone;

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle(getString(R.string.contact_service));
    }

    @Override
    public int layoutID()
    {
        return R.layout.activity_contact_service;
    }


    @Override
    protected void requestData()
    {
        // These values are written in code in requestData, not loaded from a request.
        tvQQ.setText("100000000");
        tvWx.setText("13800000000");
        tvPhone.setText("13800000000");
    }

    @OnClick(R.id.tv_phone)
    void phone()
    {
    }
}
