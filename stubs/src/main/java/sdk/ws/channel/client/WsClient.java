/*
 * Stand-in for the long-connection (WebSocket channel) SDK's client (sdk.ws.channel.client.WsClient). The long connection is not available here: the
 * client accepts every call, connects nothing, and answers every send with a failure.
 */
package sdk.ws.channel.client;

import android.content.Context;

import sdk.ws.channel.SendTask;

/** Talks to the channel service. */
public final class WsClient {
    public void initMain(Context context) {
    }

    public void initRemote(Context context) {
    }

    public void register(Context context, Object params) {
    }

    public void update(Context context, Object params) {
    }

    /** Nothing is sent: the callback is told the send failed. */
    public void send(Context context, SendTask task) {
        if (task != null && task.callback != null) {
            task.callback.onSendResult(task.message, false);
        }
    }
}
