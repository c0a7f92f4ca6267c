/*
 * Declares requests keyed by an id String: load goods details, collect or cancel collecting goods
 * or a shop, and share a url to wx.
 */
package com.sh.hardware.hardware.interfaces;

public interface GoodsDetailsRequestListener {
    void getGoodsDetails(String id);
    void collectGoods(String id);
    void collectShop(String id);
    void cancelCollectGoods(String id);
    void cancelCollectShop(String id);
    void shareWx(String url);
}
