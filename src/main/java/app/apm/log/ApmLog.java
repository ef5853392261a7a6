/*
 * Writes messages to Android's Log at info, debug or error priority, applying String.format only
 * when arguments are given and logging the raw text if formatting throws.
 */
package app.apm.log;

import android.util.Log;

/**
 * Log of the APM tracer; messages may be printf formats with arguments.
 */
public final class ApmLog {
    private ApmLog() {
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    private static String format(String format, Object[] args) {
        // With no arguments the text is logged as is, so a literal '%' cannot throw.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
