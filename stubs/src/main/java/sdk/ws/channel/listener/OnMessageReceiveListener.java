/*
 * Stand-in for the long-connection (WebSocket channel) SDK's receive listener (sdk.ws.channel.listener.OnMessageReceiveListener), which the app implements.
 */
package sdk.ws.channel.listener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.ws.channel.event.ConnectEvent;
import sdk.ws.channel.model.WsMessage;

/** Told each message that arrives and each change of the connection. */
public interface OnMessageReceiveListener {
    void onReceiveMsg(WsMessage message) throws IOException, JSONException;

    void onReceiveConnectEvent(ConnectEvent event, JSONObject extra);
}
