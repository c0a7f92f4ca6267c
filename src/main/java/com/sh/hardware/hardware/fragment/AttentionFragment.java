/*
 * Hosts two AttentionInfoFragment pages, 上新提醒 and 行业新闻, in a ViewPager with a SlidingTabLayout
 * above it. Each page is built with a Constants mode value and loads its own list, so this
 * fragment only wires the pager and the tabs together.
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
import com.sh.hardware.hardware.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment {
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_attention)
    ViewPager vpAttention;
    private String[] title = {"上新提醒", "行业新闻"};

    @Override
    protected int layoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        // Attention_tip puts AttentionInfoFragment in new-commodity mode and Attention_news in
        // industry-news mode.
        // Their order must match title.
        fragments.add(AttentionInfoFragment.newInstance(Constants.Attention_tip));
        fragments.add(AttentionInfoFragment.newInstance(Constants.Attention_news));
        vpAttention.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, title));
        // SlidingTabLayout reads its titles from the pager's adapter, so setViewPager must come
        // after setAdapter.
        stlTab.setViewPager(vpAttention);
    }

    /**
     * Empty because each child page loads its own data.
     */
    @Override
    protected void requestData() {

    }
}
