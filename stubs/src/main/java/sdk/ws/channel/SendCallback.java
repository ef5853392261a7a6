/*
 * Stand-in for the long-connection (WebSocket channel) SDK's send callback (sdk.ws.channel.SendCallback), which the app implements.
 */
package sdk.ws.channel;

import sdk.ws.channel.model.WsMessage;

/** Told whether a message was sent. */
public interface SendCallback {
    void onSendResult(WsMessage message, boolean success);
}
