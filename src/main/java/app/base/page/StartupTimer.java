/*
 * Static holder for one start timestamp plus a shared instance, with no logic of its own.
 */
package app.base.page;

public final class StartupTimer {
    public static long startTime;
    public static final StartupTimer instance;

    static {
        instance = new StartupTimer();
    }
}
