// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), not served here: adapts the given
// resources' density so the screen's width is the design width in dp. It never asks an Activity for its
// resources (the app's BaseActivity.getResources() calls this again), so the listener gets no activity;
// it is cheap and gives the same metrics each time.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) listener.onAdaptBefore(null, null);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics.widthPixels <= 0 || config.getDesignWidthInDp() <= 0) return;
        // Width comes from these metrics, where AndroidAutoSize divides AutoSizeConfig's stored
        // screen width.
        float density = (float) metrics.widthPixels / config.getDesignWidthInDp();
        float fontScale = config.isExcludeFontScale() ? 1f : resources.getConfiguration().fontScale;
        if (config.getUnitsManager().isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (config.getUnitsManager().isSupportSP()) {
            metrics.scaledDensity = density * fontScale;
        }
        if (listener != null) listener.onAdaptAfter(null, null);
    }
}
