package app.core.tasks;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;

import app.core.tasks.config.TaskConfig;
import app.core.tasks.model.TaskRequest;

public final class SafeRunner {

    public static WeakReference<Activity> currentActivity;
    public static ThreadPoolExecutor executor;
    public static final SafeRunner instance = new SafeRunner();
    public static TaskConfig pool;
    public static WeakReference<Activity> resumedActivity;

    /**
     * Dispatches with true. Exceptions are printed, then rethrown unless pool.ignoreErrors is set,
     * so pool must be assigned beforehand.
     */
    public static final void runSafely(TaskRequest request) {
        try {
            LiveDataObserver.instance.dispatch(request, true);
        } catch (Exception exception) {
            exception.printStackTrace();
            if (!pool.ignoreErrors) {
                throw exception;
            }
        }
    }

    /**
     * Same as runSafely but dispatches with false; pool is read before dispatch, so it must
     * already be assigned.
     */
    public static final void runSafelyQuietly(TaskRequest request) {
        boolean flag = pool.debug;
        try {
            LiveDataObserver.instance.dispatch(request, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            if (!pool.ignoreErrors) {
                throw exception;
            }
        }
    }
}
