/*
 * Holds one named config entry whose raw JSON string is parsed into a JsonObject when the reader
 * is built, then reads typed values by key from that object. getString and getInt both go through
 * getValue, which converts a single member with the shared Gson instance. When config is null, the
 * key is absent or the value cannot be converted, the getters return null instead of throwing.
 */
package app.config.store;

import app.common.result.JsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.internal.Primitives;

import kotlin.Unit;
import tracking.report.EventReporter;

public class ConfigReader {

    public final String name;

    public final String json;

    public JsonObject config;

    public ConfigReader(String name, String key, String value, Long revisionStart, Long revisionEnd) {
        this.name = name;
        this.json = value;
        // parse the raw json into the config object
        EventReporter.runSafely(null, () -> {
            config = JsonUtils.fromJson(this.json, JsonObject.class);
            return Unit.INSTANCE;
        }, 1);
    }

    public final String getString(String key) {
        return getValue(key, String.class);
    }

    public final Integer getInt(String key) {
        return getValue(key, int.class);
    }

    public final <T> T getValue(String key, Class<T> clazz) {
        try {
            JsonObject root = this.config;
            JsonElement element = root != null ? root.get(key) : null;
            if (element != null) {
                Object value = JsonUtils.GSON.fromJson(element, clazz);
                // Primitives.wrap maps int.class to Integer.class so the boxed result can be cast;
                // for example, a member n holding 5 gives 5 from getInt, while a member holding
                // abc fails conversion and gives null.
                return Primitives.wrap(clazz).cast(value);
            }
        } catch (Throwable e) {
            // unreadable values are reported as missing
        }
        return null;
    }
}
