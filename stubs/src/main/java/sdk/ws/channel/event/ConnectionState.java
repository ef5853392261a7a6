/*
 * Stand-in for the long-connection (WebSocket channel) SDK's connection states (sdk.ws.channel.event.ConnectionState).
 */
package sdk.ws.channel.event;

/** State of a channel's connection. */
public enum ConnectionState {
    CONNECTION_UNKNOWN,
    CONNECTING,
    CONNECTED
}
