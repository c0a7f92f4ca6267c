/*
 * Favorites screen with two tabs, goods and shops. Each tab is a fragment in a ViewPager that is
 * linked to a SlidingTabLayout, and it makes no request of its own.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.TabPagerAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.fragment.CollectGoodsFragment;
import com.sh.hardware.hardware.fragment.CollectShopFragment;

import java.util.ArrayList;
import java.util.List;

public class MineCollectActivity extends BaseToolbarActivity {

    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_collect)
    ViewPager vpCollect;
    /**
     * Titles pair with the fragment list by index: 0 goods, 1 shops.
     */
    private String[] title = new String[]{"商品", "商家"};

    /**
     * 设置布局文件
     *
     * @return 收藏页面布局文件
     */
    @Override
    public int layoutID() {
        return R.layout.activity_mine_collect;
    }

    /**
     * 逻辑处理
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.favorite));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectGoodsFragment());
        fragments.add(new CollectShopFragment());
        vpCollect.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, title));
        // Called after setAdapter, because the tab layout builds its tabs from the pager's adapter
        // and titles.
        stlTab.setViewPager(vpCollect);
    }

    /**
     * 请求网络
     */
    @Override
    protected void requestData() {

    }
}
