/*
 * Tracks whether the app has a started activity by counting start and stop callbacks, and passes
 * each create, start, resume, pause and stop on to the registered observers. init has to be called
 * with the Application first; until then nothing is counted and isForeground returns false.
 * onFront fires when the count goes from 0 to 1, and onBackground fires when it returns to 0.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.api.lifecycle.ActivityLifeObserver;
import app.api.lifecycle.ActivityLifeService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity lifecycle tracker behind {@link ActivityLifeService}: registered on the Application, it
 * counts started activities; the app is in front (isValidFront) while at least one is started.
 */
public class ActivityLifeServiceImpl implements ActivityLifeService, Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so an observer can register or unregister during a dispatch without a
     * ConcurrentModificationException; the running loop keeps its own snapshot.
     */
    public final List<ActivityLifeObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Volatile so that isForeground, which may be called from any thread, reads the latest value.
     */
    public volatile boolean isValidFront;
    public int startedCount;

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public boolean isForeground() {
        return isValidFront;
    }

    @Override
    public void register(ActivityLifeObserver observer) {
        // Null and already registered observers are ignored, so no observer hears an event twice.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unregister(ActivityLifeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifeObserver observer : observers) {
            observer.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        for (ActivityLifeObserver observer : observers) {
            observer.onActivityStarted(activity);
        }
        // Example: A starts (count 1, onFront), B starts (count 2, no onFront), A stops (1), B
        // stops (0, onBackground). Observers get onActivityStarted before onFront.
        if (startedCount == 1 && !isValidFront) {
            isValidFront = true;
            for (ActivityLifeObserver observer : observers) {
                observer.onFront(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifeObserver observer : observers) {
            observer.onActivityResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifeObserver observer : observers) {
            observer.onActivityPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop with no counted start, such as for an activity that started before init, cannot
        // push the count below 0.
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0 && isValidFront) {
            isValidFront = false;
            for (ActivityLifeObserver observer : observers) {
                observer.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
