/*
 * Stand-in for the maker's settings SDK bookkeeping preferences, under the short name the code uses (f.b.w.a.b.h.g).
 * Backed by the SharedPreferences file "settings_prefs"; the field a_10 is that file.
 */
package f.b.w.a.b.h;

import android.content.Context;
import android.content.SharedPreferences;

/** Per-interface markers: a(key) the stored version, a(key, ctx) whether the kept context info differs, b/c the one-file flag. */
public final class g {
    private static volatile g instance;

    public final SharedPreferences a_10;

    private g(Context context) {
        this.a_10 = context.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
    }

    public static g a(Context context) {
        if (instance == null) {
            synchronized (g.class) {
                if (instance == null) {
                    instance = new g(context);
                }
            }
        }
        return instance;
    }

    /** The version marker stored for key (0 when none). */
    public int a(String key) {
        return a_10.getInt("version_" + key, 0);
    }

    /** Stores the version marker for key. */
    public void a(String key, int version) {
        a_10.edit().putInt("version_" + key, version).apply();
    }

    /** Whether the context info kept under key differs from ctxInfo. */
    public boolean a(String key, String ctxInfo) {
        String kept = a_10.getString(key, null);
        return kept != null && !kept.equals(ctxInfo);
    }

    /** Whether key was moved to the shared preferences file. */
    public boolean b(String key) {
        return a_10.getBoolean("one_sp_" + key, false);
    }

    /** Marks key as moved to the shared preferences file. */
    public void c(String key) {
        a_10.edit().putBoolean("one_sp_" + key, true).apply();
    }
}
