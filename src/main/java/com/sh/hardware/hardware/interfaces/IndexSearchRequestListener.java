package com.sh.hardware.hardware.interfaces;

public interface IndexSearchRequestListener {
    /**
     * page is the 1-based page to fetch; isLoadMore is handed back with the result so the caller
     * knows whether to append.
     */
    void searchGoods(int page, String keyword, String dir, String sortType, String label, String minPrice, String maxPrice, String minLeastNum, String maxLeastNum, String brand, String shopAddress, boolean isLoadMore);

    void searchModel(int page, String keyword, String dir, String sortType, String label, String brand, String shopAddress, boolean isLoadMore);

    void searchShop(int page, String keyword, String dir, String sortType, String label, String brand, String shopAddress, boolean isLoadMore);

    /**
     * Unlike the others, the city comes before the navigation name and the filters.
     */
    void searchByGps(int page, String commodityName, String shopAddress, String firstClassfy, String dir, String sortType, String label, String minPrice, String maxPrice, String minLeastNum, String maxLeastNum, String brand, boolean isLoadMore);
}
