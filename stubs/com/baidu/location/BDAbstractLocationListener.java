package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's BDAbstractLocationListener: the class form of
 * BDLocationListener.
 */
public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
