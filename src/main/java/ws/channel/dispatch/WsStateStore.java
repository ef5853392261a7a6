package ws.channel.dispatch;

/**
 * The long-connection channel's shared state: the last network code the connectivity receiver
 * reported (1 none, 2 unavailable, 3 Wi-Fi, 4 other; 0 before any report).
 */
public final class WsStateStore {
    public volatile int networkCode;
}
