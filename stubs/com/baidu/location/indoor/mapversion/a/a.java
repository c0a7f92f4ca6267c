package com.baidu.location.indoor.mapversion.a;

/**
 * Plain stand-in for the Baidu location SDK's indoor map matching. No indoor map data exists
 * here, so no step is ever matched to a map.
 */
public class a {

    private a() {
    }

    /**
     * The map-matched position after a step on the given floor, or null when there is none.
     */
    public static double[] a(String floor, double distance, double heading) {
        return null;
    }
}
