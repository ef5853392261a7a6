/*
 * Stand-in for the long-connection (WebSocket channel) SDK's channel registry (sdk.ws.channel.WsChannelManager). The long connection is not available
 * here: the client accepts registrations and drops them (see {@link sdk.ws.channel.client.WsClient}).
 */
package sdk.ws.channel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.ws.channel.client.WsClient;

/** The client, the registered channels by id, and whether the client was started. */
public final class WsChannelManager {
    public static final WsClient client = new WsClient();
    public static final Map<Integer, Object> channels = new ConcurrentHashMap<>();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static boolean inMainProcess = true;

    private WsChannelManager() {
    }

    /** The registration parameters of a channel, by name. */
    public static Map<String, Object> buildParams(ChannelConfig config) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("aid", config.aid);
        params.put("fpid", config.fpid);
        params.put("app_version", config.appVersion);
        params.put("app_key", config.appKey);
        params.put("channel_id", config.channelId);
        params.put("device_id", config.deviceId);
        params.put("install_id", config.installId);
        params.put("urls", config.urls);
        params.put("headers", config.headers);
        return params;
    }
}
