// Stand-in for AndroidAutoSize's AutoSizeLog (me.jessyan.autosize.utils), not served here: logs the
// adaptation when debug is on.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class AutoSizeLog {
    private static boolean debug;

    private AutoSizeLog() {
    }

    public static void setDebug(boolean debug) {
        AutoSizeLog.debug = debug;
    }

    public static void d(String message) {
        if (debug) Log.d("AndroidAutoSize", message);
    }
}
