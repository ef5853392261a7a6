package vendor.common.ws.channel.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import vendor.common.ws.channel.model.WsAppInfo;

/**
 * The registration of one app on the long-connection channel: app and service ids, token and
 * secret, version, connection timeout, host, the channels it uses and its status (0 = active).
 * It is stored as JSON: {@link Builder#fromJson(JSONObject)} reads what {@link #toJson()} writes.
 */
public final class WsAppConfig implements WsAppInfo {
    public int appId;
    public int serviceId;
    public String token;
    public String secret;
    public int version;
    public int timeout;
    public String host;
    public int status;
    public final List<String> channels = new ArrayList<>();

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app_id", appId);
        json.put("service_id", serviceId);
        json.put("token", token);
        json.put("secret", secret);
        json.put("version", version);
        json.put("timeout", timeout);
        json.put("host", host);
        json.put("status", status);
        JSONArray array = new JSONArray();
        for (String channel : channels) {
            array.put(channel);
        }
        json.put("channels", array);
        return json;
    }

    /** Reads a stored registration. */
    public static final class Builder {
        /** The registration in json; a null object gives an empty (invalid) one. */
        public WsAppConfig fromJson(JSONObject json) {
            WsAppConfig config = new WsAppConfig();
            if (json == null) {
                return config;
            }
            config.appId = json.optInt("app_id");
            config.serviceId = json.optInt("service_id");
            config.token = json.optString("token", null);
            config.secret = json.optString("secret", null);
            config.version = json.optInt("version");
            config.timeout = json.optInt("timeout");
            config.host = json.optString("host", null);
            config.status = json.optInt("status");
            JSONArray array = json.optJSONArray("channels");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String channel = array.optString(i, null);
                    if (channel != null) {
                        config.channels.add(channel);
                    }
                }
            }
            return config;
        }
    }
}
