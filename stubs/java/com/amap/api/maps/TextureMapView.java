// Stand-in for AMap's TextureMapView (com.amap.api.maps), not usable here: a renderer with Android-ARM
// native libraries. The same plain view as the MapView stand-in.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    /**
     * Only the constructor used when inflating from a layout; AMap's TextureMapView can also be
     * built in code from a Context alone.
     */
    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
