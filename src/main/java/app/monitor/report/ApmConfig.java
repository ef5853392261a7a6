package app.monitor.report;

import android.content.Context;

/**
 * Process-wide settings of the performance monitor: the application context it was started with,
 * whether display refresh-rate modes are read, and whether it runs in debug mode (extra logging).
 */
public final class ApmConfig {
    /** Set when the monitor starts; null before. */
    public static Context context;
    /** Whether the display's refresh-rate modes may be read (from API 23). */
    public static boolean modeSupport = true;
    public static boolean debug;

    private ApmConfig() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }
}
