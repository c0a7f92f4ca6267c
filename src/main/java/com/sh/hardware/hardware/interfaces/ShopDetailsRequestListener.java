package com.sh.hardware.hardware.interfaces;

public interface ShopDetailsRequestListener {
    void getShopDetails(String id);
    /**
     * exChange takes an int grade plus an id, while exChangeSuccess receives only the grade.
     */
    void exChange(int grade,String id);
    void collect(String id);
    void cancelCollect(String id);
}
