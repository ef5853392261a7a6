/*
 * Stand-in for the captcha/risk SDK's configuration, under the renamed package the code uses
 * (app.sdk.turing.core.settings.TuringConfig).
 */
package app.sdk.turing.core.settings;

import org.json.JSONObject;

/** The SDK version, the host app id, where the SDK's events go, and the host app's details. */
public final class TuringConfig {
    /** Takes the SDK's events. */
    public interface EventSender {
        void sendEvent(String key, JSONObject params);
    }

    public String sdkVersion;
    /** Whether the SDK runs in debug mode (sends its version header). */
    public boolean debugEnabled;
    public String hostAppId;
    public EventSender eventSender;
    public String host;
    public String channel;
    public String appId;
    public String secret;
    public String appName;
    public String deviceId;
    public String token;
    public sdk.turing.core.log.Logger logger;
    public Settings settings;

    /** The SDK's region settings. */
    public static final class Settings {
        public String region;
    }
}
