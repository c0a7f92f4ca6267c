package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu location SDK's LocationClient, a location device that is not
 * rebuilt. start() delivers one network fix, on the main thread, to every registered listener.
 * The fix comes from system properties: hardware.location.city (default 北京市),
 * hardware.location.lat and hardware.location.lng (default 39.9042, 116.4074).
 */
public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = fix();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation fix() {
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty("hardware.location.lat", "39.9042")));
        location.setLongitude(Double.parseDouble(System.getProperty("hardware.location.lng", "116.4074")));
        location.setRadius(40f);
        location.setCity(System.getProperty("hardware.location.city", "北京市"));
        return location;
    }
}
