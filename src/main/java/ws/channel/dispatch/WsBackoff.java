package ws.channel.dispatch;

/**
 * The wait before the push session's next reconnect: it doubles from 1 s up to 2 min with every
 * failed try and starts over after reset.
 */
public final class WsBackoff {
    public static final long MIN_DELAY_MILLIS = 1000L;
    public static final long MAX_DELAY_MILLIS = 120000L;

    public int attempts;

    /** The wait for the next try; each call counts one more try. */
    public synchronized long nextDelayMillis() {
        long delay = MIN_DELAY_MILLIS << Math.min(attempts, 7);
        attempts++;
        return Math.min(delay, MAX_DELAY_MILLIS);
    }

    public synchronized void reset() {
        attempts = 0;
    }
}
