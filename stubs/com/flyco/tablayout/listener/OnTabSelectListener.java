package com.flyco.tablayout.listener;

/**
 * Stand-in for flycoTabLayout's OnTabSelectListener: told when a tab is clicked, onTabSelect for
 * another tab and onTabReselect for the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
