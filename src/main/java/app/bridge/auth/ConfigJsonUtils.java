/*
 * Provides the JSON helpers used while parsing a config response: copying non-blank strings out of
 * an array and testing the success message.
 */
package app.bridge.auth;

import java.util.List;

import app.common.result.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigJsonUtils extends ConfigHandlerBase {

    /**
     * Does nothing if either argument is null; otherwise it appends to dst without clearing it
     * first.
     */
    public static void copyStrings(JSONArray src, List<String> dst) {
        if (src != null && dst != null) {
            int size = src.length();
            for (int i = 0; i < size; i++) {
                String item = src.optString(i);
                if (!JsonUtils.isBlank(item)) {
                    dst.add(item);
                }
            }
        }
    }

    public static boolean isSuccess(JSONObject data) {
        return data != null && "success".equals(data.optString("message"));
    }
}
