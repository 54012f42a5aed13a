// Stand-in for AMap's MapView (com.amap.api.maps), not usable here: the real map is a renderer with
// Android-ARM native libraries that draws tiles from AMap's servers. A plain FrameLayout that owns an AMap
// keeping what the app puts on the map; it also hosts the shown info window.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The real map (re)starts locating when resumed. */
    public void onResume() {
        map.requestMyLocation();
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
