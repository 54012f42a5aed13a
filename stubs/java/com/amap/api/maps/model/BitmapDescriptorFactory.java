// Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model), not usable here: the map SDK is a
// renderer with native libraries.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
