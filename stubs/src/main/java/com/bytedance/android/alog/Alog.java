/*
 * Stand-in for the maker's native logging SDK instance (com.bytedance.android.alog.Alog).
 * Writes to android.util.Log instead of the native log files.
 */
package com.bytedance.android.alog;

import android.util.Log;

/** A log writer with a level (0 verbose .. 4 error) and a console switch. */
public class Alog {
    private volatile int level = 2;
    private volatile boolean consoleEnabled = true;

    /** Turns writing on or off. */
    public void a(boolean enabled) {
        this.consoleEnabled = enabled;
    }

    /** Lowest level written (0 verbose, 1 debug, 2 info, 3 warn, 4 error). */
    public void a(int level) {
        this.level = level;
    }

    /** Error. */
    public void a(String tag, String message) {
        if (consoleEnabled && level <= 4) {
            Log.e(tag, String.valueOf(message));
        }
    }

    /** Info. */
    public void b(String tag, String message) {
        if (consoleEnabled && level <= 2) {
            Log.i(tag, String.valueOf(message));
        }
    }

    /** Warning. */
    public void c(String tag, String message) {
        if (consoleEnabled && level <= 3) {
            Log.w(tag, String.valueOf(message));
        }
    }
}
