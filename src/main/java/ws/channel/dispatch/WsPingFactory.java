package ws.channel.dispatch;

/**
 * Makes the heartbeat the push session sends to keep the long connection open: an empty frame
 * every {@link #INTERVAL_MILLIS}.
 */
public final class WsPingFactory {
    public static final long INTERVAL_MILLIS = 270000L;

    public byte[] newPing() {
        return new byte[0];
    }
}
