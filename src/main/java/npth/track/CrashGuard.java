package npth.track;

/**
 * Whether the crash handler is itself busy; while it is, crash callbacks are not run again.
 */
public final class CrashGuard {
    public static volatile boolean active;

    private CrashGuard() {
    }

    public static boolean isActive() {
        return active;
    }
}
