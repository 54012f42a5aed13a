// Stand-in for AMap's MapsInitializer (com.amap.api.maps), not usable here: the SDK is a renderer with
// native libraries and AMap's servers. The app reports the privacy consent; there is no SDK to tell.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
