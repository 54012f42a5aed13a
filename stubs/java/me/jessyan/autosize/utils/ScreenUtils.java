// Stand-in for AndroidAutoSize's ScreenUtils (me.jessyan.autosize.utils), not served here: the screen's
// size in pixels, from the display (or the system's metrics when there is no context).
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int[] getScreenSize(Context context) {
        WindowManager windowManager =
                context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            return new int[] {metrics.widthPixels, metrics.heightPixels};
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return new int[] {size.x, size.y};
    }
}
