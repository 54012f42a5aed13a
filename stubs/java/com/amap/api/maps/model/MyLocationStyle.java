// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model), not usable here: the map SDK is a renderer
// with native libraries. Keeps the location type and interval the app chooses.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    /** Locate once and move the camera to the position. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int myLocationType;
    private long interval;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public long getInterval() {
        return interval;
    }
}
