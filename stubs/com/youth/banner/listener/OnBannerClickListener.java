package com.youth.banner.listener;

/**
 * Stand-in for banner's old OnBannerClickListener: told which page was clicked, counting from 1.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
