package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the stack of live activities (oldest first) and tells registered listeners when an
 * activity is resumed, paused, started or stopped, and when the app as a whole comes to the
 * foreground (first started activity) or goes to the background (last one stopped). It learns of
 * activities once {@link Tracker} is registered with the application.
 */
public final class ActivityTracker {
    private static final List<Activity> activities = new ArrayList<>();
    private static final List<LifecycleCallbacks> listeners = new CopyOnWriteArrayList<>();
    private static Activity resumedActivity;
    private static int startedCount;

    private ActivityTracker() {
    }

    /** A listener for the app's activity and foreground events; every method is optional. */
    public interface LifecycleCallbacks {
        default void onActivityResumed() {
        }

        default void onActivityPaused() {
        }

        default void onActivityStarted() {
        }

        default void onActivityStopped() {
        }

        default void onAppForeground() {
        }

        default void onAppBackground() {
        }

        default void onForeground() {
        }

        default void onBackground() {
        }
    }

    /** The same listener, as the services that watch resumes implement it. */
    public interface Callback extends LifecycleCallbacks {
    }

    public static void register(LifecycleCallbacks listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void addCallback(LifecycleCallbacks listener) {
        register(listener);
    }

    public static void addCallbacks(LifecycleCallbacks listener) {
        register(listener);
    }

    public static void addListener(LifecycleCallbacks listener) {
        register(listener);
    }

    /** The activity most recently resumed, or else the newest live one; null when none is alive. */
    public static Activity getTopActivity() {
        synchronized (activities) {
            if (resumedActivity != null && activities.contains(resumedActivity)) {
                return resumedActivity;
            }
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public static Activity topActivity() {
        return getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** The live activity just below the newest one, or null. */
    public static Activity getPreviousActivity() {
        synchronized (activities) {
            return activities.size() < 2 ? null : activities.get(activities.size() - 2);
        }
    }

    /** The live activities, oldest first. */
    public static Activity[] getActivities() {
        synchronized (activities) {
            return activities.toArray(new Activity[0]);
        }
    }

    /** The application's lifecycle callbacks that feed the tracker. */
    public static final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            boolean cameToForeground = startedCount == 1;
            for (LifecycleCallbacks listener : listeners) {
                listener.onActivityStarted();
                if (cameToForeground) {
                    listener.onAppForeground();
                    listener.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (activities) {
                resumedActivity = activity;
            }
            for (LifecycleCallbacks listener : listeners) {
                listener.onActivityResumed();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (LifecycleCallbacks listener : listeners) {
                listener.onActivityPaused();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0) {
                startedCount--;
            }
            boolean wentToBackground = startedCount == 0;
            for (LifecycleCallbacks listener : listeners) {
                listener.onActivityStopped();
                if (wentToBackground) {
                    listener.onAppBackground();
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }
        }
    }
}
