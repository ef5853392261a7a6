package app.util;

/**
 * The app's last measured CPU usage in percent; null until a measurement is made.
 */
public final class CpuMonitor {
    public static volatile Integer cpuRate;

    private CpuMonitor() {
    }
}
