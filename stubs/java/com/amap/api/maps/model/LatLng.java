// Stand-in for AMap's LatLng (com.amap.api.maps.model), not usable here: the map SDK is a renderer with
// native libraries. A plain coordinate.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
