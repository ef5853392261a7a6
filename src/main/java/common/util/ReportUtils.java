package common.util;

import android.os.Build;

import app.report.event.CustomEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers for the performance reports: empty checks, JSON to map, and the common fields
 * every report carries.
 */
public final class ReportUtils {

    private ReportUtils() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The top-level fields of the JSON object as a map; empty for null. */
    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    /** Adds the device model and OS version to the event's extra params, and the time when asked. */
    public static void addCommonParams(CustomEvent event, boolean withTime) {
        if (event == null) {
            return;
        }
        try {
            event.extraParams.put("device_model", Build.MODEL);
            event.extraParams.put("os_version", Build.VERSION.RELEASE);
            if (withTime) {
                event.extraParams.put("timestamp", System.currentTimeMillis());
            }
        } catch (JSONException ignored) {
            // keys are never null
        }
    }
}
