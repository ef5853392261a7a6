package app.security.metasec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The security SDK's start-up config for one app id: built with {@link Builder} and handed to the
 * SDK as one JSON text (configValue).
 */
public final class MetasecConfig {
    public final String configValue;

    public MetasecConfig(String configValue) {
        this.configValue = configValue;
    }

    /** Collects app id, licence, client type, app type, channel and flags. */
    public static final class Builder {
        public final String appId;
        public final String license;
        public int clientType;
        /** Which edition of the SDK the config is for; 1 unless set. */
        public int edition = 1;
        public int appType;
        public String channel;
        public int flags;

        public Builder(String appId, String license, int clientType) {
            this.appId = appId;
            this.license = license;
            this.clientType = clientType;
        }

        public Builder setAppType(int appType) {
            this.appType = appType;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public String build() {
            JSONObject json = new JSONObject();
            try {
                json.put("app_id", appId);
                json.put("license", license);
                json.put("client_type", clientType);
                json.put("edition", edition);
                json.put("app_type", appType);
                json.put("channel", channel != null ? channel : "");
                json.put("flags", flags);
            } catch (JSONException ignored) {
            }
            return json.toString();
        }
    }
}
