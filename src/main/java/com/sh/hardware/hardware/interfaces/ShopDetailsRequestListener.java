package com.sh.hardware.hardware.interfaces;

public interface ShopDetailsRequestListener {
    void getShopDetails(String id);
    /**
     * exChange takes an int type plus an id, while exChangeSuccess receives only the type.
     */
    void exChange(int type,String id);
    void collect(String id);
    void cancelCollect(String id);
}
