package com.sh.hardware.hardware.data;

/**
 * Request body of shopDetails (Gson): {userId, shopId}. userId is "" when logged out.
 */
public class Shop {
    private String userId;
    private String shopId;

    public Shop(String userId, String shopId) {
        this.userId = userId;
        this.shopId = shopId;
    }
}
