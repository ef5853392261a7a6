package app.monitor;

/**
 * Timestamps are static and shared across the process. They stay 0 until set, and the instance
 * holds no state.
 */
public final class MemoryStats {
    public static long lastBackgroundTime;
    public static long lastLowMemoryTime;
    public static long lastTrimTime;
    public static final MemoryStats instance = new MemoryStats();
    public static long startTime;
    /**
     * Last bottom-tab click times, one per tab type (MainServiceImpl maps each tab's name to one).
     */
    public static long mIsMonkeyMode;
    public static long secondTabClickTime;
    public static long mCpuMonitor;
    public static long mEventListenerList;
}
