// Stand-in for AMap's RegeocodeAddress (com.amap.api.services.geocoder), not usable here: addresses come
// from AMap's servers. Holds the POIs the GeocodeSearch stand-in makes from the query's point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import java.util.List;

public class RegeocodeAddress {
    private final List<PoiItem> pois;

    RegeocodeAddress(List<PoiItem> pois) {
        this.pois = pois;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
