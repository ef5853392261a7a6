/*
 * Stand-in for the long-connection (WebSocket channel) SDK's connection event (sdk.ws.channel.event.ConnectEvent).
 */
package sdk.ws.channel.event;

/** A change of a channel's connection state. */
public final class ConnectEvent {
    public final ConnectionState state;

    public ConnectEvent(ConnectionState state) {
        this.state = state;
    }
}
