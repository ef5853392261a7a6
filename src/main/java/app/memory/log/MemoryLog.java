/*
 * Writes the memory monitor's info and error messages to the Android log under one tag, running
 * String.format only when arguments are given.
 */
package app.memory.log;

import android.util.Log;

/**
 * Log of the memory monitor; messages may be printf formats with arguments.
 */
public final class MemoryLog {
    private static final String TAG = "MemoryWidget";

    private MemoryLog() {
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void error(Throwable throwable, String format, Object... args) {
        Log.e(TAG, format(format, args), throwable);
    }

    private static String format(String format, Object[] args) {
        if (args == null || args.length == 0) {
            return format;
        }
        // A bad format, such as a stray percent sign or a specifier of the wrong type, falls back
        // to the raw format text so the message is still logged.
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
