package com.baidu.location.indoor;

/**
 * Plain stand-in for the Baidu location SDK's indoor geometry helper.
 */
class n {

    private n() {
    }

    /**
     * Great-circle distance in metres between two points given in degrees.
     */
    static double a(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
