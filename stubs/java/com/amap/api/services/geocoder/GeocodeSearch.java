// Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder), not usable here: reverse geocoding
// needs AMap's servers. getFromLocationAsyn answers through the listener on the main thread, with an address
// made from the query's point ("lat,lng"); nearby POIs (that address) only when extensions are "all".
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String EXTENSIONS_ALL = "all";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        List<PoiItem> pois = new ArrayList<>();
        if (EXTENSIONS_ALL.equals(query.getExtensions())) {
            pois.add(new PoiItem(String.format(Locale.US, "%.6f,%.6f",
                    point.getLatitude(), point.getLongitude())));
        }
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(pois));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
