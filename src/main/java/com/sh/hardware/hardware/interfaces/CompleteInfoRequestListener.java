/*
 * Declares one request that submits a CompleteInfoData object.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.CompleteInfoData;

/**
 * 第三方登录完善信息
 */
public interface CompleteInfoRequestListener {
    void completeInfo(CompleteInfoData data);
}
