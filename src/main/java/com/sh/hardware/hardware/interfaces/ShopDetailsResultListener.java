/*
 * Declares callbacks for ShopDetails on success, a failure with no arguments, the int grade after
 * an exchange, and collect outcomes that carry no data.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.ShopDetails;

public interface ShopDetailsResultListener {
    void shopDetails(ShopDetails shopDetails);
    void shopDetailsFail();
    void exChangeSuccess(int grade);
    void collectSuccess();
    void cancelCollectSuccess();
}
