// Stand-in for AMap's PoiItem (com.amap.api.services.core), not usable here: points of interest come from
// AMap's servers. The app shows a POI through toString(), its title.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;

    public PoiItem(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
