/*
 * Stand-in for the crash SDK's internal error logger, under the renamed package the code uses
 * (app.sdk.npth.log.NpthLogger). Its upload of caught errors is not part of this build: they go to logcat.
 */
package app.sdk.npth.log;

import android.util.Log;

/** Logs errors the crash SDK caught. */
public final class NpthLogger {
    private NpthLogger() {
    }

    public static void log(String tag, Throwable throwable) {
        Log.w(tag, "caught", throwable);
    }

    public static void log2(String tag, Throwable throwable) {
        Log.w(tag, "caught", throwable);
    }
}
