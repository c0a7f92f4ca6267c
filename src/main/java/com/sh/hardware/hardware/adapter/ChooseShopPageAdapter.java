/*
 * Supplies a pager of exactly three pages, where the page at position 0, 1 or 2 is a
 * ChooseShopTemplateFragment built from that position. FragmentPagerAdapter keeps created
 * fragments in the manager, so getItem runs only for pages not yet created.
 */
package com.sh.hardware.hardware.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sh.hardware.hardware.fragment.ChooseShopTemplateFragment;

public class ChooseShopPageAdapter extends FragmentPagerAdapter {

    public ChooseShopPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ChooseShopTemplateFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
