/*
 * Stand-in for the analytics (AppLog) SDK's event tracker, under the renamed package the code uses (app.sdk.core.applog.send.AppLogTracker).
 * Analytics upload is not part of this build.
 */
package app.sdk.core.applog.send;

/** Tracks and sends analytics events; here start() only marks it started and nothing is sent. */
public final class AppLogTracker {
    private static final AppLogTracker instance = new AppLogTracker();

    public volatile boolean started;

    public static AppLogTracker getInstance() {
        return instance;
    }

    public void start() {
        started = true;
    }
}
