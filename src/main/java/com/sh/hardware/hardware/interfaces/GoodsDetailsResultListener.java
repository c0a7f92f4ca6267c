/*
 * Declares callbacks in which details arrive as GoodsDetails, while the four collect and
 * cancel-collect outcomes carry no data.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.GoodsDetails;

public interface GoodsDetailsResultListener {
    void getGoodsDetailsSuccess(GoodsDetails data);

    void collectGoodsSuccess();

    void collectShopSuccess();

    void cancelCollectGoodsSuccess();

    void cancelCollectShopSuccess();
}
