// Stand-in for AMap's MapsInitializer (com.amap.api.maps), not usable here: the SDK is a renderer with
// native libraries and AMap's servers. It only records the privacy consent the app reports.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Read back by runs and tests: whether the app reported the user's agreement. */
    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
