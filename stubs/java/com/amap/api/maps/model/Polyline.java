// Stand-in for AMap's Polyline (com.amap.api.maps.model), not usable here: the map SDK is a renderer with
// native libraries. A line kept on the AMap stand-in.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }
}
