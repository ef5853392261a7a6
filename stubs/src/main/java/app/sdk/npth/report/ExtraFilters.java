/*
 * Stand-in for the crash SDK's report JSON helpers, under the renamed package the code uses (app.sdk.npth.report.ExtraFilters).
 */
package app.sdk.npth.report;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Helpers that fill a crash report's JSON. */
public final class ExtraFilters {
    private ExtraFilters() {
    }

    /** Puts name = value into the object held under group in json, creating that object when missing. */
    public static void putFilter(JSONObject json, String group, String name, String value) {
        if (json == null) {
            return;
        }
        try {
            JSONObject filters = json.optJSONObject(group);
            if (filters == null) {
                filters = new JSONObject();
                json.put(group, filters);
            }
            filters.put(name, value);
        } catch (JSONException ignored) {
        }
    }

    /** Copies every entry of source into target, replacing entries of the same name. */
    public static void merge(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
