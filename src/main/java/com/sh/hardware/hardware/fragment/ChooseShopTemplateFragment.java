/*
 * Shows one fixed shop template image chosen by a position passed in its arguments. newInstance
 * stores the position in a Bundle, and processingLogic reads it back to pick one of three images;
 * nothing is loaded from the network.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseFragment;

/**
 * 精选商城-店铺-模板
 */

public class ChooseShopTemplateFragment extends BaseFragment{

    @BindView(R.id.iv_shop)
    ImageView ivShop;

    /**
     * Create this fragment through this factory: processingLogic reads the position from
     * getArguments, and only this method sets them.
     */
    public static ChooseShopTemplateFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position",position);
        ChooseShopTemplateFragment fragment = new ChooseShopTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_choose_shop_template;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        int position = getArguments().getInt("position");
        // Positions 0, 1 and 2 map to the three images in order; any other value matches no case
        // and leaves the ImageView as the layout set it.
        switch (position){
            case 0:
                ivShop.setImageResource(R.mipmap.shop_one);
                break;
            case 1:
                ivShop.setImageResource(R.mipmap.shop_two);
                break;
            case 2:
                ivShop.setImageResource(R.mipmap.shop_three);
                break;
        }

    }

    @Override
    protected void requestData() {

    }
}
