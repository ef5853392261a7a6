/*
 * Stand-in for the maker's native logging core, under the short name the code uses (f.q.b.g.a).
 * Writes to android.util.Log; h is the main-process log instance, k the native writer (none here).
 */
package f.q.b.g;

import android.util.Log;

import com.bytedance.android.alog.Alog;

/** Log core: levels are android.util.Log priorities. */
public final class a {
    /** The main-process log instance, when one is set up. */
    public static volatile Alog h;
    /** The native log writer; there is none here. */
    public static volatile Object k;

    private a() {
    }

    /** Whether messages of the priority are written for the tag. */
    public static boolean a(int priority, String tag) {
        return priority >= Log.INFO;
    }

    /** Debug message. */
    public static void a(String tag, String message) {
        if (a(Log.DEBUG, tag)) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void a(int priority, String tag, String message) {
        if (a(priority, tag)) {
            Log.println(priority, tag, String.valueOf(message));
        }
    }

    public static void a(int priority, String tag, String message, Throwable throwable, Object extra1, Object extra2) {
        if (a(priority, tag)) {
            Log.println(priority, tag, message + (throwable != null ? "\n" + Log.getStackTraceString(throwable) : ""));
        }
    }
}
