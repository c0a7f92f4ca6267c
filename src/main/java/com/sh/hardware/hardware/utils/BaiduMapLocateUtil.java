package com.sh.hardware.hardware.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One-shot location through the Baidu location client: the first fix is handed to the listener
 * and the client is stopped.
 */
public class BaiduMapLocateUtil {

    public static void locate(Context context, final OnLocateCompletedListener listener) {
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // The address is needed because callers read the city.
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        // 0 asks for a single fix.
        option.setScanSpan(0);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                listener.onLocateCompleted(location.getLatitude(), location.getLongitude(), location);
            }
        });
        client.start();
    }

    public interface OnLocateCompletedListener {
        void onLocateCompleted(double latitude, double longitude, BDLocation location);
    }
}
