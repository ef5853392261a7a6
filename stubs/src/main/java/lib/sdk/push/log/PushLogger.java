/*
 * Stand-in for the push SDK's logger (lib.sdk.push.log.PushLogger): writes to logcat while logEnabled.
 */
package lib.sdk.push.log;

import android.util.Log;

/** The push SDK's log. */
public final class PushLogger {
    public static boolean logEnabled = true;

    private PushLogger() {
    }

    public static void info(String tag, String message) {
        if (logEnabled) {
            Log.i("PushLog-" + tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (logEnabled) {
            Log.e("PushLog-" + tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (logEnabled) {
            Log.d("PushLog-" + tag, message);
        }
    }
}
