package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.ChooseAddressData;

import java.util.List;

public interface GpsHotRecommendResultListener {
    /**
     * The city list arrives together with an int position in one callback.
     */
    void cityList(List<ChooseAddressData> data,int position);
    void hotRecommend(List<String> data);
}
