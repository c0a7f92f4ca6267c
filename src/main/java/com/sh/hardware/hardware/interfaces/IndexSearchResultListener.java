package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.BaseSearchDetailsData;

import java.util.List;

public interface IndexSearchResultListener {
    /**
     * The two adjacent booleans can be swapped and still compile, so keep isLoadMore before
     * isNoMoreData.
     */
    void searchData(List<BaseSearchDetailsData> data, boolean isLoadMore, boolean isNoMoreData);
}
