/*
 * Stand-in for the APM SDK's app lifecycle listener, under the renamed package the code uses
 * (app.sdk.monitor.service.lifecycle.AppLifecycleCallback).
 */
package app.sdk.monitor.service.lifecycle;

import android.app.Activity;

/** Told when the app comes to the front or goes to the background, with the activity concerned. */
public abstract class AppLifecycleCallback {
    public void onFront(Activity activity) {
    }

    public void onBackground(Activity activity) {
    }
}
