/*
 * Hosts two tabs in a ViewPager, a goods list and a platform recommendation list, with a sliding
 * tab strip tied to the pager. processingLogic builds the two child fragments, hands them and the
 * title array to TabPagerAdapter, then links the strip to the pager; requestData does nothing
 * here.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.TabPagerAdapter;
import com.sh.hardware.hardware.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选商城-商品页面
 */

public class ChooseGoodsFragment extends BaseFragment{

    /**滑动标签栏*/
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;

    /**主页面*/
    @BindView(R.id.vp_choose)
    ViewPager vpChoose;

    /**
     * Tab titles, kept in the same order as the fragments added in processingLogic: goods list
     * first, recommendation list second.
     */
    private String[] title = new String[]{"商品","平台推荐"};

    @Override
    protected int layoutId() {
        return R.layout.fragment_choose_goods;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ChooseGoodsListFragment());
        fragments.add(new ChoosePlatformFragment());
        // Child fragments go through the child fragment manager because they live inside this
        // fragment; the pager gets its adapter before the strip is linked to it.
        vpChoose.setAdapter(new TabPagerAdapter(getChildFragmentManager(),fragments,title));
        stlTab.setViewPager(vpChoose);
    }

    @Override
    protected void requestData() {

    }
}
