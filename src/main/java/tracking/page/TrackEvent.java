/*
 * Builds a named analytics event whose parameter map keeps the first value written for each key.
 * Every put method and the page merge skip keys that are already set, so earlier calls take
 * precedence. Methods return this for chaining.
 */
package tracking.page;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEvent {
    public String name;
    public EventParams params = new EventParams();

    /**
     * Order matters: params put before this call override the page's, and the page name goes in
     * before the page params, so a page param keyed page cannot replace it. Example: with page
     * params {a=2} and an event already holding a=1, a stays 1.
     */
    public TrackEvent applyTrackable(PageTrackable trackable) {
        if (trackable == null) {
            return this;
        }

        PageInfo pageInfo = trackable.getPageInfo();
        if (pageInfo != null) {
            putString("page", pageInfo.name);
            EventParams pageParams = pageInfo.params;
            params.merge(pageParams);
        }

        PageInfo fromPageInfo = trackable.getFromPageInfo();
        if (fromPageInfo != null) {
            // The source page contributes only its name, not its params.
            putString("from_page", fromPageInfo.name);
        }
        return this;
    }

    public TrackEvent putAllJson(JSONObject json) {
        if (json != null) {
            for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                String key = iter.next();
                // JSON keys already in params are skipped, and a JSONException from get leaves
                // that key out.
                if (!params.hasKey(key)) {
                    try {
                        Object value = json.get(key);
                        params.values.put(key, value);
                    } catch (JSONException e) {
                    }
                }
            }
        }
        return this;
    }

    public TrackEvent putDouble(String key, double value) {
        // Primitive values are boxed and stored unless the key exists; only putString and put
        // ignore null.
        if (!params.values.containsKey(key)) {
            params.values.put(key, value);
        }
        return this;
    }

    public TrackEvent putFloat(String key, float value) {
        if (!params.values.containsKey(key)) {
            params.values.put(key, value);
        }
        return this;
    }

    public TrackEvent putInt(String key, int value) {
        if (!params.values.containsKey(key)) {
            params.values.put(key, value);
        }
        return this;
    }

    public TrackEvent putLong(String key, long value) {
        if (!params.values.containsKey(key)) {
            params.values.put(key, value);
        }
        return this;
    }

    public TrackEvent putString(String key, String value) {
        if (!params.values.containsKey(key) && value != null) {
            params.values.put(key, value);
        }
        return this;
    }

    /** Any value as given; like putString, a null value is ignored. */
    public TrackEvent put(String key, Object value) {
        if (!params.values.containsKey(key) && value != null) {
            params.values.put(key, value);
        }
        return this;
    }

    /** Same as put: any value as given, a null value or a key already set is ignored. */
    public TrackEvent putParam(String key, Object value) {
        return put(key, value);
    }

    public TrackEvent putBoolean(String key, boolean value) {
        if (!params.values.containsKey(key)) {
            params.values.put(key, value);
        }
        return this;
    }

    /**
     * Starts with an empty parameter map; name is stored as given, even if null.
     */
    public static TrackEvent create(String name) {
        TrackEvent event = new TrackEvent();
        event.name = name;
        return event;
    }

    @Override
    public String toString() {
        return new StringBuilder("name = ")
                .append(name)
                .append(" params = ")
                .append(params.toString())
                .toString();
    }
}
