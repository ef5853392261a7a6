/*
 * Stand-in for the APM SDK's app lifecycle observer, under the renamed package the code uses
 * (app.sdk.monitor.core.AppLifecycleObserver).
 */
package app.sdk.monitor.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sdk.monitor.service.lifecycle.AppLifecycleCallback;
import app.sdk.monitor.service.lifecycle.LifecycleService;

/**
 * Counts started activities to tell when the app comes to the front (first one started) and goes
 * to the background (last one stopped), and tells its listeners. It must be registered with the
 * application's activity lifecycle callbacks.
 */
public class AppLifecycleObserver implements LifecycleService, Application.ActivityLifecycleCallbacks {
    private static final AppLifecycleObserver instance = new AppLifecycleObserver();

    private final List<AppLifecycleCallback> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    public static AppLifecycleObserver getInstance() {
        return instance;
    }

    public void addListener(AppLifecycleCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) {
            for (AppLifecycleCallback listener : listeners) {
                listener.onFront(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            for (AppLifecycleCallback listener : listeners) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
