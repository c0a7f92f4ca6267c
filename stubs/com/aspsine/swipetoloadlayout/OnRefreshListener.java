package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for swipetoloadlayout's OnRefreshListener: told when SwipeToLoadLayout starts refreshing.
 */
public interface OnRefreshListener {
    void onRefresh();
}
