package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's BDLocationListener: receives the fixes of a
 * LocationClient.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
