/*
 * Pairs a user id with a shop id, set once; with no getters, only field-level serialization reads
 * them.
 */
package com.sh.hardware.hardware.data;

/**
 * Body of collectShop and uncollectShop.
 */
public class CollectShop {
    private String userId;
    private String shopId;

    public CollectShop(String userId, String shopId) {
        this.userId = userId;
        this.shopId = shopId;
    }
}
