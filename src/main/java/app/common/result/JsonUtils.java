package app.common.result;

import f.j.c.d0.t;
import f.j.c.j;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class JsonUtils {
    public static final j GSON = new j();

    /**
     * Any parse failure yields an empty HashMap instead of an exception.
     */
    public static Map<String, String> fromJsonToMap(String json) {
        try {
            Type type = new f.j.c.e0.a<Map<String, String>>() {
            }.b;
            return GSON.a(json, type);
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
            Object obj = GSON.a(json, (Type) clz);
            result = t.a(clz).cast(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the other readers, parse errors propagate to the caller.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.a(json, type);
    }

    public static String toJson(Object src) {

        return GSON.a(src);
    }
}
