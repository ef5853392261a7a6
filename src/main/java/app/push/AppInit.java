/*
 * One-time application setup. The first call to init stores the Application and, only in the main
 * process, registers the lifecycle callbacks from ActivityLifecycleTracker.
 */
package app.push;

import android.app.Application;

import app.util.AppUtils;
import lifecycle.ActivityLifecycleTracker;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppInit {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile Application application;

    public static void init(Application application) {
        // getAndSet makes every later or concurrent call return at once, even when the first call
        // ran outside the main process.
        if (initialized.getAndSet(true)) {
            return;
        }

        AppInit.application = application;

        if (!AppUtils.isMainProcess(application)) {
            return;
        }

        AppInit.application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getCallbacks());
    }
    
    
}
