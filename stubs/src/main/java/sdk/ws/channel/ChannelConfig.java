/*
 * Stand-in for the long-connection (WebSocket channel) SDK's channel settings (sdk.ws.channel.ChannelConfig).
 */
package sdk.ws.channel;

import java.util.List;
import java.util.Map;

/** What one channel registers with: app and device ids, urls and extra headers. */
public final class ChannelConfig {
    public final int aid;
    public final int fpid;
    public final int appVersion;
    public final String appKey;
    public final int channelId;
    public final String deviceId;
    public final String installId;
    public final List<String> urls;
    public final Map<String, String> headers;

    public ChannelConfig(int aid, int fpid, int appVersion, String appKey, int channelId, String deviceId,
                         String installId, List<String> urls, Map<String, String> headers) {
        this.aid = aid;
        this.fpid = fpid;
        this.appVersion = appVersion;
        this.appKey = appKey;
        this.channelId = channelId;
        this.deviceId = deviceId;
        this.installId = installId;
        this.urls = urls;
        this.headers = headers;
    }
}
