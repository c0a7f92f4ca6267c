package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.ChooseAddressData;

import java.util.List;

public interface GpsHotRecommendResultListener {
    /**
     * The city list arrives together with an int lastType in one callback.
     */
    void cityList(List<ChooseAddressData> data,int lastType);
    void hotRecommend(List<String> data);
}
