/*
 * Stand-in for the analytics (AppLog) SDK's setup helper, under the renamed package the code uses (app.sdk.core.applog.send.AppLogHelper).
 * Analytics upload is not part of this build.
 */
package app.sdk.core.applog.send;

/** Prepares the analytics SDK; here it only records that it was called. */
public final class AppLogHelper {
    public static volatile boolean initialized;

    private AppLogHelper() {
    }

    public static void init() {
        initialized = true;
    }
}
