/*
 * Stand-in for the maker's native-logging fallback writer, under the short name the code uses (f.b.b.a.a).
 * Writes to android.util.Log.
 */
package f.b.b.a;

import android.util.Log;

/** Fallback log writer: a = info, b = warning; a(priority, tag, msg) writes at a Log priority. */
public final class a {
    private a() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void b(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void a(int level, String tag, String message) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + 2)), tag, String.valueOf(message));
    }
}
