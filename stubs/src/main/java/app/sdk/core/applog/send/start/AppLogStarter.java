/*
 * Stand-in for the analytics (AppLog) SDK's starter, under the renamed package the code uses (app.sdk.core.applog.send.start.AppLogStarter).
 * Analytics upload is not part of this build.
 */
package app.sdk.core.applog.send.start;

import android.content.Context;

/** Starts the analytics SDK for the app; here it keeps the application context only. */
public final class AppLogStarter {
    public static volatile Context context;

    private AppLogStarter() {
    }

    public static void start(Context appContext) {
        context = appContext != null ? appContext.getApplicationContext() : null;
    }
}
