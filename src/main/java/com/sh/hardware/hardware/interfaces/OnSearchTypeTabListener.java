/*
 * Declares four click callbacks with no arguments, one per search tab: synthesize, price, collect
 * and filter.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnSearchTypeTabListener {
    void onClickSynthesize();
    void onClickPrice();
    void onClickCollect();
    void onClickFilter();
}
