/*
 * Feeds Android activity lifecycle events into PopupManager. It creates a popup holder for each
 * FragmentActivity, remembers the last resumed activity, and turns resume and pause into Start and
 * Hide events on that activity's presenter. On destroy it cancels the presenter's pending handler
 * work and drops the holder.
 */
package app.popup.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import androidx.fragment.app.FragmentActivity;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so the remembered activity can still be collected; PopupManager.enqueue reads it
     * for requests that have no target activity.
     */
    public WeakReference<Activity> currentActivity;
    public final PopupManager manager;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only FragmentActivity instances get a holder; enqueue rejects requests aimed at any other.
        if (!(activity instanceof FragmentActivity)) {
        } else if (this.manager.controllers.containsKey(activity)) {
        } else {
            this.manager.controllers.put(activity, new ActivityPopupHolder((FragmentActivity) activity, this.manager));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set before the holder lookup, so even an activity without a holder becomes the current
        // one.
        this.currentActivity = new WeakReference<>(activity);
        ActivityPopupHolder holder = this.manager.controllers.get(activity);
        if (holder != null) {
            holder.presenter.onResumed();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityPopupHolder holder = this.manager.controllers.get(activity);
        if (holder != null) {
            holder.presenter.onPaused();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityPopupHolder holder = this.manager.controllers.get(activity);
        if (holder != null) {
            // A null token removes every pending callback and message on this handler, including
            // dismiss checks and timeouts.
            holder.presenter.handler.removeCallbacksAndMessages(null);
            this.manager.controllers.remove(activity);
        }
    }

    public ActivityLifecycleTracker(PopupManager manager) {
        this.manager = manager;
        this.currentActivity = new WeakReference<>(null);
    }
}
