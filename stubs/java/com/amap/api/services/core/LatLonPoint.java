// Stand-in for AMap's LatLonPoint (com.amap.api.services.core), not usable here: AMap's search needs
// AMap's servers. A plain coordinate.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
