package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for swipetoloadlayout's OnLoadMoreListener: told when SwipeToLoadLayout starts loading
 * more.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
