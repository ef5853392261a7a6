/*
 * Wraps a LiveDataObserver dispatch of a TaskType: runSafely passes true and runSafelyQuietly
 * passes false as the second argument. If dispatch throws, each method prints the stack trace and
 * rethrows the exception unless pool.ignoreErrors is set, in which case the failure is swallowed.
 * The static pool config must be assigned before either method runs.
 */
package app.core.tasks;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;

import com.toolkit.launch.task.config.TaskConfig;
import com.toolkit.launch.task.type.TaskType;

public final class SafeRunner {

    public static WeakReference<Activity> currentActivity;
    public static ThreadPoolExecutor executor;
    public static final SafeRunner instance = new SafeRunner();
    public static TaskConfig pool;
    public static WeakReference<Activity> resumedActivity;

    public static final void runSafely(TaskType request) {
        try {
            LiveDataObserver.instance.dispatch(request, true);
        } catch (Exception exception) {
            exception.printStackTrace();
            if (!pool.ignoreErrors) {
                throw exception;
            }
        }
    }

    public static final void runSafelyQuietly(TaskType request) {
        // pool is read before dispatching, so it must be non-null even when dispatch succeeds.
        boolean flag = pool.debugEnabled;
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
