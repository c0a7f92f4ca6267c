/*
 * Holds one recommended activity as four Strings, set only in the constructor and read through
 * getters. shopId is the field that ties the card back to its shop, while shopName, poster and
 * title are only shown.
 */
package com.sh.hardware.hardware.data;

/**
 * One platform-recommended shop activity on the Choose tab.
 */
public class PlatformRecommendData {
    private String shopId;
    private String shopName;
    private String poster;
    private String title;

    public PlatformRecommendData(String shopId, String shopName, String poster, String title) {
        this.shopId = shopId;
        this.shopName = shopName;
        this.poster = poster;
        this.title = title;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }
}
