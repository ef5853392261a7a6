package app.core.common.log;

import android.util.Log;

/**
 * Log helpers of the web container.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
