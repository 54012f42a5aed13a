// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model), not usable here: the map SDK is a
// renderer with native libraries. Holds the bitmap of a marker icon or line texture.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
