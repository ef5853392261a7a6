package app.common.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static final Gson GSON = new Gson();

    /**
     * Any parse failure yields an empty HashMap instead of an exception.
     */
    public static Map<String, String> fromJsonToMap(String json) {
        try {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    /**
     * Returns null on any failure after printing the trace.
     */
    public static <T> T fromJson(String json, Class<T> clz) {

        T result = null;
        try {
            Object obj = GSON.fromJson(json, (Type) clz);
            result = Primitives.wrap(clz).cast(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the other readers, parse errors propagate to the caller.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Reads an already parsed element; parse errors propagate to the caller.
     */
    public static <T> T fromJson(com.google.gson.JsonElement json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object src) {

        return GSON.toJson(src);
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Puts the value under the key; a null object or key, or a value JSON refuses, is skipped. */
    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The boolean under the key, false when absent or not a boolean. */
    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key, false);
    }

    /** A copy of the object taken now, or null for null. */
    public static JSONObject copy(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
