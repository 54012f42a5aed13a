// Stand-in for AndroidAutoSize's ScreenUtils (me.jessyan.autosize.utils), not served here: the screen's
// size in pixels, from the system's metrics (the app's only caller has no context to give).
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }
}
