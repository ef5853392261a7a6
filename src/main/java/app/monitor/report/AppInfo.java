package app.monitor.report;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import app.process.ProcessUtils;

/**
 * Facts about the running process that the performance monitor adds to its logs: whether it is the
 * main process, its name, and when it started.
 */
public final class AppInfo {
    /** Wall-clock time of the app's launch as the host recorded it; 0 while unknown. */
    public static volatile long appLaunchTime;

    private static final long classLoadTime = System.currentTimeMillis();

    private AppInfo() {
    }

    /** Whether this is the app's main process; false before the monitor has a context. */
    public static boolean isMainProcess() {
        return ApmConfig.context != null && ProcessUtils.isMainProcess(ApmConfig.context);
    }

    /** The process name, or "" before the monitor has a context. */
    public static String getProcessName() {
        if (ApmConfig.context == null) {
            return "";
        }
        String name = ProcessUtils.getProcessName(ApmConfig.context);
        return name == null ? "" : name;
    }

    /** Wall-clock start time of this process (from API 24), else the time this class was loaded. */
    public static long getStartTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
        }
        return classLoadTime;
    }
}
