/*
 * Shows a two-page buy-request screen: a CommonTabLayout over a pager holding MineAskBuyFragment
 * and ShopAskBuyFragment. Tab taps move the pager, and page changes restyle the toolbar's right
 * button, which shows a publish icon on page 0 and the text 所有求购 on page 1. Switching to page 1 by
 * tab needs SPUtils.isShop() to be true. A click on the right button opens PublishActivity or
 * OtherAskBuyActivity, depending on the current page.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.OtherAskBuyActivity;
import com.sh.hardware.hardware.activity.PublishActivity;
import com.sh.hardware.hardware.adapter.TabPagerAdapter;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.ControlScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class AskToBuyFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnTabSelectListener {
    @BindView(R.id.stl_tab)
    CommonTabLayout stlTab;
    @BindView(R.id.vp_ask)
    ControlScrollViewPager vpAsk;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    /**
     * Titles for the pager adapter. The tab entities below repeat the same two strings in the same
     * order, and both must follow the order of the fragment list.
     */
    private String[] title = {"我的求购", "商家"};

    @Override
    protected int layoutId() {
        return R.layout.fragment_ask_to_buy;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Starts the right button in its page-0 style, an icon with no text, which matches what
        // onPageSelected sets for position 0.
        tvToolbarRight.setText("");
        tvToolbarRight.setBackgroundResource(R.mipmap.mine_publish);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MineAskBuyFragment());
        fragments.add(new ShopAskBuyFragment());
        vpAsk.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, title));
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        // Icon ids of 0 give these tabs titles only, with no icons.
        customTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "我的求购";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        customTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "商家";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        stlTab.setTabData(customTabEntities);
        // Each listener links the widgets one way: page changes only restyle the toolbar, while
        // tab taps move the pager through onTabSelect.
        vpAsk.addOnPageChangeListener(this);
        stlTab.setOnTabSelectListener(this);
    }

    /**
     * Nothing to fetch here; each child page loads its own data.
     */
    @Override
    protected void requestData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: position 1 gives the text 所有求购 and clears the background; position 0 gives
        // empty text and restores the publish icon.
        tvToolbarRight.setText(position == 0 ? "" : "所有求购");
        if (position == 0) {
            tvToolbarRight.setBackgroundResource(R.mipmap.mine_publish);
        } else {
            tvToolbarRight.setBackground(null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                vpAsk.setCurrentItem(position);
                break;
            case 1:
                // A non-shop user who picks the 商家 tab gets a toast, and the tab is reset to 0, so
                // the pager never leaves page 0.
                if (SPUtils.isShop()) {
                    vpAsk.setCurrentItem(position);
                } else {
                    T.showShort(context, "您还没有成为商家");
                    stlTab.setCurrentTab(0);
                }
                break;
            default:
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The action depends on the page: page 0 opens PublishActivity with TITLE set to 发布求购, and any
     * other page opens OtherAskBuyActivity.
     */
    @OnClick(R.id.fl_toolbar_right)
    void right() {
        if (vpAsk.getCurrentItem() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", "发布求购");
            startActivity(PublishActivity.class, bundle);
        } else {
            startActivity(OtherAskBuyActivity.class);
        }
    }
}
