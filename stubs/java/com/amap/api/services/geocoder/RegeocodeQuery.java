// Stand-in for AMap's RegeocodeQuery (com.amap.api.services.geocoder), not usable here: reverse geocoding
// needs AMap's servers. The point to look up and the extensions ("all" asks for nearby POIs).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private String extensions = "base";

    /** radius (metres) and latLonType (GeocodeSearch.AMAP) only matter to AMap's servers. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }
}
