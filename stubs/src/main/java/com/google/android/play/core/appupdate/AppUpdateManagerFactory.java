/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.appupdate.AppUpdateManagerFactory.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

/** Creates the app update manager. */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
