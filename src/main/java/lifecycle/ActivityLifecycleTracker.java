/*
 * Counts started activities, adding one on each start and removing one on each stop. Keeps a weak
 * reference to the last resumed activity as the top one, in a single shared instance.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities for the push module: how many are started and which one is on top.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    public int startedCount;
    public WeakReference<Activity> topActivity;

    private ActivityLifecycleTracker() {
    }

    /** The one tracker that AppInit registers with the Application. */
    public static Application.ActivityLifecycleCallbacks getCallbacks() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume replaces the reference, so the last resumed activity stays the top even
        // while paused.
        this.topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count never drops below zero, even for a stop with no counted start; for example, 0
        // stays 0.
        if (this.startedCount > 0) {
            this.startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held; destroying any other activity
        // leaves the top as it is.
        if (this.topActivity != null && this.topActivity.get() == activity) {
            this.topActivity = null;
        }
    }
}
