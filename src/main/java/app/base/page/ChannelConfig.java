package app.base.page;

/**
 * What the install channel (the "meta_umeng_channel" meta-data) says, read once per process and
 * cached here: whether it is a debug channel ("local_test" or "automation") and whether it is the
 * "performance" channel that allows app tracing. Each flag is valid once its checked flag is set.
 */
public final class ChannelConfig {
    public static boolean debugChecked;
    public static boolean debugEnabled;
    public static boolean performanceChecked;
    public static boolean isPerformance;

    // The other start-up helpers keep their own cached copy of the same channel checks under
    // these names; each is set from the channel meta-data by the helper that reads it.
    public static boolean debugEnable;
    public static boolean debugEnableInitialized;
    public static boolean isDebugEnable;
    public static boolean initialized;
    public static boolean inited;
    public static boolean channelChecked;
    public static boolean channelResolved;
    public static boolean automationChannel;
    public static boolean localTest;
    public static boolean localTestChannel;
    public static boolean localTestChecked;
    public static boolean isLocalTest;
    public static boolean performanceChannel;
    public static boolean performanceEnabled;
    public static boolean performanceResolved;
    public static boolean isPerformanceEnable;

    private ChannelConfig() {
    }
}
