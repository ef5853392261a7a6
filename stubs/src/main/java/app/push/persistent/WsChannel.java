/*
 * Stand-in for the long-connection (WebSocket channel) SDK's channel record, under the name the code
 * uses (app.push.persistent.WsChannel). The long connection is not available here: a channel never
 * connects, so its state stays CONNECTION_UNKNOWN.
 */
package app.push.persistent;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.ws.channel.ChannelConfig;
import sdk.ws.channel.WsChannelManager;
import sdk.ws.channel.client.WsClient;
import sdk.ws.channel.event.ConnectionState;
import sdk.ws.channel.listener.OnMessageReceiveListener;

/** One registered channel: its client, settings, registration parameters, state and listener. */
public final class WsChannel {
    public final Context context;
    public final WsClient client;
    public ChannelConfig config;
    public Map<String, Object> params;
    public volatile ConnectionState connectState = ConnectionState.CONNECTION_UNKNOWN;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final OnMessageReceiveListener listener;

    public WsChannel(Context context, WsClient client, ChannelConfig config, OnMessageReceiveListener listener) {
        this.context = context;
        this.client = client;
        this.config = config;
        this.params = WsChannelManager.buildParams(config);
        this.listener = listener;
    }
}
