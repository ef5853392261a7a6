/*
 * Holds process-wide static values and maps that any caller may set, and converts object-valued
 * maps to string maps.
 */
package app.net;

import java.util.HashMap;
import java.util.Map;

public class ParamUtils {
    public static String appVersion;

    public static String channel;

    public static String deviceId;

    public static String appId;

    public static Map<String, Object> customParams;
    public static Map<String, Object> extraParams;

    /**
     * Returns null, not an empty map, for null or empty input; entries with null values are
     * dropped and the rest are converted with toString, so {a=1, b=null} gives {a="1"}.
     */
    public static Map<String, String> toStringMap(Map<String, Object> objectMap) {
        Map<String, String> res = null;
        if (objectMap != null && objectMap.size() > 0 ) {
            res = new HashMap<>();
            for (Map.Entry<String, Object> entry : objectMap.entrySet()) {
                if (entry.getValue() != null) {
                    res.put(entry.getKey().toString(), entry.getValue().toString());
                }
            }
        }
        return res;
    }

}
