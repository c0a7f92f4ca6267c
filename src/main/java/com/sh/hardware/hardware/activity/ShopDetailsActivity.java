/*
 * Shows one shop as a three-tab pager whose first tab depends on the shop's template, which the
 * server returns. processingLogic reads the shop id and the starting tab from the launch bundle
 * and creates the HTTP helper. requestData then fetches the details, and shopDetails builds the
 * pages once they arrive. The type field holds the template as a zero-based number and decides
 * whether the toolbar or a separate close icon is shown. A RefreshShopEvent on the EventBus, or a
 * new intent, triggers the fetch again.
 */
package com.sh.hardware.hardware.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.TabPagerAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.ShopDetails;
import com.sh.hardware.hardware.event.RefreshShopEvent;
import com.sh.hardware.hardware.fragment.ShopHomeOneFragment;
import com.sh.hardware.hardware.fragment.ShopHomeThreeFragment;
import com.sh.hardware.hardware.fragment.ShopHomeTwoFragment;
import com.sh.hardware.hardware.fragment.ShopIntroduceFragment;
import com.sh.hardware.hardware.fragment.ShopRareFragment;
import com.sh.hardware.hardware.http.ShopDetailsHttp;
import com.sh.hardware.hardware.interfaces.ShopDetailsResultListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailsActivity extends BaseToolbarActivity implements ViewPager.OnPageChangeListener, ShopDetailsResultListener {


    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    /**
     * Tab titles line up by position with the fragments added in shopDetails: home, introduction,
     * rare models.
     */
    private String[] title = {"首页", "公司介绍", "稀有型号"};
    private ShopDetailsHttp http;
    @BindView(R.id.tl_base)
    Toolbar tlBase;
    private String shop_id;
    /**
     * Zero-based shop template; 0 means the first template, which hides the toolbar on the home
     * tab.
     */
    public int type;
    private int where;


    @Override
    public int layoutID() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.shop_details));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        vpShop.addOnPageChangeListener(this);
        http = new ShopDetailsHttp(this, this);
        Bundle bundle = getBundle();
        shop_id = bundle.getString("Shop_Id");
        where = bundle.getInt("SHOP_WHERE",0);

    }

    @Override
    protected void requestData() {
        http.getShopDetails(shop_id);
    }

    @OnClick(R.id.fl_finish)
    void back() {
        finish();
    }

    /**
     * setIntent makes the new intent the one getIntent returns from now on, then the details are
     * fetched again and the pages rebuilt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        requestData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only for template 0: the home tab hides the toolbar and shows the close icon, and every
     * other tab does the reverse. Other templates keep whatever shopDetails set.
     */
    @Override
    public void onPageSelected(int position) {
        if (type == 0) {
            if (position == 0) {
                tlBase.setVisibility(View.GONE);
                ivFinish.setVisibility(View.VISIBLE);
            } else {
                tlBase.setVisibility(View.VISIBLE);
                ivFinish.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void cancelCollectSuccess() {

    }

    @Override
    public void exChangeSuccess(int grade) {

    }


    /**
     * onStart runs each time the screen becomes visible, so the isRegistered check stops a second
     * registration. Unregistering waits until onDestroy, so refresh events still arrive while the
     * screen is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the refetch it starts ends in view and fragment
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshShopEvent data) {
        requestData();
    }


    /**
     * Builds the pager from the server's shop template. Any exception, such as a template that is
     * not a number, is caught and printed, and the finally block still hides the loading view.
     */
    @Override
    public void shopDetails(ShopDetails data) {

        try {
            ShopDetails.ResultBean.ShopDetailsBean shopDetails = data.getResult().getShopDetails();
            String shopTemplate = shopDetails.getShopTemplate();
            List<Fragment> fragments = new ArrayList<>();
            // Template strings are one-based, so for example "2" becomes type 1 and picks
            // ShopHomeTwoFragment. The switch has no default, so a value outside 1–3 adds no home
            // page.
            type=Integer.parseInt(shopTemplate) - 1;
            switch (type) {
                case 0:
                    // If the bundle has no "Shop_Id", every page gets the same fixed fallback id.
                    fragments.add(ShopHomeOneFragment.newInstance(getBundle().getString("Shop_Id","82418e465c0c46498703f523d0fbfad7")));
                    break;
                case 1:
                    fragments.add(ShopHomeTwoFragment.newInstance(getBundle().getString("Shop_Id","82418e465c0c46498703f523d0fbfad7")));
                    break;
                case 2:
                    fragments.add(ShopHomeThreeFragment.newInstance(getBundle().getString("Shop_Id","82418e465c0c46498703f523d0fbfad7")));
                    break;
            }
            // This matches what onPageSelected does for position 0, because no page-selected
            // callback fires for the first page shown.
            if (type == 0) {
                tlBase.setVisibility(View.GONE);
                ivFinish.setVisibility(View.VISIBLE);
            } else {
                ivFinish.setVisibility(View.GONE);
            }
            fragments.add(ShopIntroduceFragment.newInstance(getBundle().getString("Shop_Id","82418e465c0c46498703f523d0fbfad7")));
            fragments.add(ShopRareFragment.newInstance(getBundle().getString("Shop_Id","82418e465c0c46498703f523d0fbfad7")));
            vpShop.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, title));
            // A limit of 4 covers all three pages, so none is destroyed and rebuilt while the user
            // switches tabs.
            vpShop.setOffscreenPageLimit(4);
            stlTab.setViewPager(vpShop);
            // Set after stlTab is attached so the tab strip shows the same selection as the pager.
            vpShop.setCurrentItem(where);
            // Posted after the pages exist, so any subscriber sees the same details object the
            // pager was built from.
            EventBus.getDefault().post(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideLoadingView();
        }
    }

    @Override
    public void shopDetailsFail() {
        hideLoadingView();
    }
}
