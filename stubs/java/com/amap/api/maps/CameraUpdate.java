// Stand-in for AMap's CameraUpdate (com.amap.api.maps), not usable here (renderer with native libraries):
// a change of the camera, applied by AMap.moveCamera/animateCamera to its kept CameraPosition.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import java.util.function.UnaryOperator;

public final class CameraUpdate {
    final UnaryOperator<CameraPosition> change;

    CameraUpdate(UnaryOperator<CameraPosition> change) {
        this.change = change;
    }
}
