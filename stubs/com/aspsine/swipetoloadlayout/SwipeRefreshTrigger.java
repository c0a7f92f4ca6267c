package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for swipetoloadlayout's SwipeRefreshTrigger: a header view is told when refreshing
 * starts.
 */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
