/*
 * Stand-in for the analytics (AppLog) SDK's address set, under the renamed package the code uses (app.sdk.core.applog.send.UrlConfig).
 * Analytics upload is not part of this build; the addresses are only kept.
 */
package app.sdk.core.applog.send;

/** The send, device-register, alert-check and settings addresses of the analytics SDK. */
public final class UrlConfig {
    public final String[] sendUrls;
    public final String[] fallbackSendUrls;
    /** Device-register addresses: the host list the device register uses. */
    public final String[] hostList;
    public final String alertCheckUrl;
    public final String settingsUrl;
    public final String[] realtimeSendUrls;
    public final String fallbackSettingsUrl;
    public final String profileHost;

    public UrlConfig(String[] sendUrls, String[] fallbackSendUrls, String[] registerUrls, String alertCheckUrl,
                     String settingsUrl, String[] realtimeSendUrls, String fallbackSettingsUrl, String profileHost) {
        this.sendUrls = sendUrls;
        this.fallbackSendUrls = fallbackSendUrls;
        this.hostList = registerUrls;
        this.alertCheckUrl = alertCheckUrl;
        this.settingsUrl = settingsUrl;
        this.realtimeSendUrls = realtimeSendUrls;
        this.fallbackSettingsUrl = fallbackSettingsUrl;
        this.profileHost = profileHost;
    }
}
