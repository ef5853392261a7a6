/*
 * Stand-in for the maker's settings SDK context-info preferences, under the short name the code uses (f.b.w.a.b.g.j.a).
 * Backed by the SharedPreferences file "settings_ctx_info".
 */
package f.b.w.a.b.g.j;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences holding the settings context info (key "key_ctx_info"). */
public final class a {
    private static volatile a instance;

    public final SharedPreferences a;

    private a(Context context) {
        this.a = context.getSharedPreferences("settings_ctx_info", Context.MODE_PRIVATE);
    }

    public static a a(Context context) {
        if (instance == null) {
            synchronized (a.class) {
                if (instance == null) {
                    instance = new a(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }
}
