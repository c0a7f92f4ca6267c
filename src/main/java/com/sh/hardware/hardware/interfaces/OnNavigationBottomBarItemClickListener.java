/*
 * Declares three tab callbacks, each given an int position: reselected, selected and last
 * selected.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnNavigationBottomBarItemClickListener {
    void onTabReselected(int position);
    void onTabSelected(int position);
    void onTabLastSelected(int position);
}
