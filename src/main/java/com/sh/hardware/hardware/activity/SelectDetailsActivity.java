/*
 * Toolbar screen whose right button, labelled "去看看", opens ShopDetailsActivity with a random
 * "Shop_Home_Type" value. It loads no data of its own.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;

import java.util.Random;

public class SelectDetailsActivity extends BaseToolbarActivity {

    @Override
    public int layoutID() {
        return R.layout.activity_select_details;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarRight("去看看");
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.fl_toolbar_right)
    void right() {
        Bundle bundle = new Bundle();
        // nextInt(3) returns 0, 1 or 2, so each shop home type can be chosen.
        int random = new Random().nextInt(3);
        bundle.putInt("Shop_Home_Type", random);
        startActivity(ShopDetailsActivity.class, bundle);
    }
}
