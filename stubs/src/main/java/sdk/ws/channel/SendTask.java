/*
 * Stand-in for the long-connection (WebSocket channel) SDK's send task (sdk.ws.channel.SendTask).
 */
package sdk.ws.channel;

import sdk.ws.channel.model.WsMessage;

/** One message to send and whom to tell the result. */
public final class SendTask {
    public final WsMessage message;
    public final SendCallback callback;

    public SendTask(WsMessage message, SendCallback callback) {
        this.message = message;
        this.callback = callback;
    }
}
