/*
 * Declares requests for a city from an address String, and for hot recommendations by id.
 */
package com.sh.hardware.hardware.interfaces;

public interface GpsHotRecommendRequestListener {
    void getCity(String address);
    void getHotRecommend(String id);
}
