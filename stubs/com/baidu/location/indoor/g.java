package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Plain stand-in for the Baidu location SDK's indoor locator: the state that IndoorLocationListener
 * reads and updates on each step, dead reckoning from the last position, and the hand-over of
 * results. Fixes that cannot be handed over yet are held (heldLocation, heldCode).
 */
class g {
    boolean sensorReady;
    boolean wifiReady;
    double smoothing;
    double lastLat;
    double lastLon;
    boolean mapLoaded;
    boolean mapReady;
    String floor;
    final List<Float> headings = new ArrayList<>();
    double lastHeading;
    BDLocation lastLocation;
    boolean bleMode;
    final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    String buildingId;
    String buildingName;
    int parkAvailable;
    String networkType;
    boolean indoorMode;
    int drSteps;
    int drCount;
    final List<TrackPoint> track = new ArrayList<>();
    final o stepCounter = new o(new IndoorLocationListener(this));
    ResultCallback resultCallback;
    long fixCount;
    BDLocation heldLocation;
    int heldCode;

    /**
     * The point reached from (lat, lon) after going distance metres towards heading degrees
     * (0 north, 90 east), as {lat, lon}.
     */
    double[] a(double lat, double lon, double distance, double heading) {
        double metresPerDegree = 111320.0;
        double rad = Math.toRadians(heading);
        double newLat = lat + distance * Math.cos(rad) / metresPerDegree;
        double newLon = lon + distance * Math.sin(rad) / (metresPerDegree * Math.cos(Math.toRadians(lat)));
        return new double[]{newLat, newLon};
    }

    /**
     * Holds a fix that is not handed to the callback, with the reason code.
     */
    static void access$9000(g owner, BDLocation location, int code) {
        owner.heldLocation = location;
        owner.heldCode = code;
    }

    /**
     * One dead-reckoning step of the track.
     */
    class TrackPoint {
        final int step;
        final double distance;
        final double heading;

        TrackPoint(int step, double distance, double heading) {
            this.step = step;
            this.distance = distance;
            this.heading = heading;
        }
    }

    /**
     * Where the indoor results go.
     */
    interface ResultCallback {
        /**
         * Whether results are wanted now.
         */
        boolean c();

        void a(BDLocation location);
    }
}
