/*
 * Stand-in for the push SDK's application holder (lib.support.push.lifecycle.AppHolder).
 */
package lib.support.push.lifecycle;

import android.app.Application;

/** The application the push SDK works in. */
public final class AppHolder {
    private static Application app;

    private AppHolder() {
    }

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
