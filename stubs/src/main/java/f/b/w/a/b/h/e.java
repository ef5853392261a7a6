/*
 * Stand-in for the maker's settings SDK local settings store, under the short name the code uses (f.b.w.a.b.h.e).
 * Reads the last settings kept in the SharedPreferences file "settings_local" (JSON under "settings_" + id,
 * context info under "ctx_info_" + id).
 */
package f.b.w.a.b.h;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** Local copy of the settings. */
public final class e {
    private static volatile e instance;

    private final SharedPreferences prefs;

    private e(Context context) {
        this.prefs = context.getSharedPreferences("settings_local", Context.MODE_PRIVATE);
    }

    public static e a(Context context) {
        if (instance == null) {
            synchronized (e.class) {
                if (instance == null) {
                    instance = new e(context);
                }
            }
        }
        return instance;
    }

    /** The settings kept for id, or null when none are kept. */
    public f.b.w.a.b.g.d a(String id) {
        String json = prefs.getString("settings_" + id, null);
        if (json == null) {
            return null;
        }
        try {
            f.b.w.a.b.g.d data = new f.b.w.a.b.g.d(new JSONObject(json), null);
            data.c = prefs.getString("ctx_info_" + id, null);
            return data;
        } catch (JSONException ex) {
            return null;
        }
    }
}
