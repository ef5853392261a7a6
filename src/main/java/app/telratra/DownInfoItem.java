/*
 * Reads trackType, size, costTime, host, rtt and other keys with opt getters, which return
 * defaults for missing keys. The class keeps no fields.
 */
package app.telratra;

import org.json.JSONObject;

public class DownInfoItem {
    public void parse(JSONObject json) {
        if (json != null) {
            json.optInt("trackType");
            json.optLong("size");
            json.optLong("costTime");
            json.optLong("timestamp");
            json.optString("loadType");
            json.optString("host");
            json.optLong("rtt");
            json.optLong("last_data_recv");
        }
    }
}
