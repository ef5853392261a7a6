/*
 * Stand-in for the captcha/risk SDK's configuration, under the renamed package the code uses
 * (app.sdk.turing.core.settings.TuringConfig).
 */
package app.sdk.turing.core.settings;

import org.json.JSONObject;

/** The SDK version, the host app id and where the SDK's events go. */
public final class TuringConfig {
    /** Takes the SDK's events. */
    public interface EventSender {
        void sendEvent(String key, JSONObject params);
    }

    public String sdkVersion;
    public String hostAppId;
    public EventSender eventSender;
}
