// Stand-in for StatusBarUtils of wuhenzhizao's titlebar (com.wuhenzhizao.titlebar.statusbar), not served
// here: light mode gives the status bar dark icons for a light background, dark mode light icons.
package com.wuhenzhizao.titlebar.statusbar;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setLightMode(Window window) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    public static void setDarkMode(Window window) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }
}
