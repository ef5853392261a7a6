/*
 * Fans out each activity lifecycle event that the Application delivers to every callback in the
 * shared CallbackHub.callbacks set, in the set's iteration order. CallbackHub.register installs
 * one instance on the application, so callbacks added to the set later still receive events
 * without registering with the platform themselves. Because the set is a CopyOnWriteArraySet, each
 * loop walks a snapshot: a callback added or removed during dispatch does not change who gets the
 * current event.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbackDispatcher implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An exception thrown by one callback leaves this loop, so callbacks later in the set miss
        // that event.
        for (Application.ActivityLifecycleCallbacks callback : CallbackHub.callbacks) {
            callback.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : CallbackHub.callbacks) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : CallbackHub.callbacks) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : CallbackHub.callbacks) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : CallbackHub.callbacks) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (Application.ActivityLifecycleCallbacks callback : CallbackHub.callbacks) {
            // The bundle is passed on unchanged, so each callback sees the same object, which is
            // null when there is no saved state.
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks callback : CallbackHub.callbacks) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

}
