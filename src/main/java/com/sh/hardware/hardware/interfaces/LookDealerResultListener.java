/*
 * Declares one callback that delivers dealer info as a LookJoinInfoData object.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.LookJoinInfoData;

public interface LookDealerResultListener {
    void dealerInfo(LookJoinInfoData data);
}
