/*
 * Browsing-history screen with two tabs: the goods and shop history fragments are put into a
 * ViewPager through TabPagerAdapter, with the title array giving the tab labels in the same order,
 * and the SlidingTabLayout is then tied to that pager. Each fragment loads its own data, so
 * requestData is empty.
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
import com.sh.hardware.hardware.fragment.HistoryGoodsFragment;
import com.sh.hardware.hardware.fragment.HistoryShopFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryLookActivity extends BaseToolbarActivity {


    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_history)
    ViewPager vpHistory;
    /**
     * Labels are matched to fragments by index, so this order must follow the order the fragments
     * are added below.
     */
    private String[] title = new String[]{"浏览商品", "浏览店铺"};

    @Override
    public int layoutID() {
        return R.layout.activity_history_look;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.history_look));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HistoryGoodsFragment());
        fragments.add(new HistoryShopFragment());
        vpHistory.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, title));
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        stlTab.setViewPager(vpHistory);
    }

    @Override
    protected void requestData() {
    }
}
