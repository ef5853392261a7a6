package app.log.header;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The analytics header: copies it field by field and keeps the last saved copy for this process.
 */
public final class HeaderStore {
    /** The last saved header, as JSON text. */
    public static volatile String saved;

    private HeaderStore() {
    }

    /** Copies every field of from into to. */
    public static void copy(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static void save(JSONObject header) {
        saved = header != null ? header.toString() : null;
    }
}
