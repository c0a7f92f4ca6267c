/*
 * Hands a ChooseShopData object to the listener through its single callback.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.ChooseShopData;

/**
 * 店铺选择的监听
 */
public interface OnShopSelectListener {
    void onShopSelect(ChooseShopData data);
}
