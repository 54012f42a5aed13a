// Stand-in for AndroidAutoSize's AutoSizeLog (me.jessyan.autosize.utils), not served here: the app only
// turns its debug log off, and the stand-in logs nothing.
package me.jessyan.autosize.utils;

public final class AutoSizeLog {
    private AutoSizeLog() {
    }

    public static void setDebug(boolean debug) {
    }
}
