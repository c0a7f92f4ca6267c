package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for swipetoloadlayout's SwipeLoadMoreTrigger: a footer view is told when loading more
 * starts.
 */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
