package app.core.fix.hook.common;

import java.lang.reflect.Method;

/**
 * Gives the process's android.app.ActivityThread object, looked up once by reflection.
 */
public final class ActivityThreadHolder {
    private static volatile Object activityThread;

    private ActivityThreadHolder() {
    }

    /** The current ActivityThread, or null when it can't be reached. */
    public static Object get() {
        Object current = activityThread;
        if (current == null) {
            try {
                Class<?> clazz = Class.forName("android.app.ActivityThread");
                Method method = clazz.getDeclaredMethod("currentActivityThread");
                method.setAccessible(true);
                current = method.invoke(null);
                activityThread = current;
            } catch (Throwable t) {
                HookLog.log("ActivityThreadHolder", "get activity thread fail: " + t);
            }
        }
        return current;
    }
}
