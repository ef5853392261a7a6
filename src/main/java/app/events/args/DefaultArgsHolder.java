package app.events.args;

public final class DefaultArgsHolder {
    /**
     * Only bit 0 of mask is examined; targetUrl is ignored.
     */
    public DefaultArgsHolder(String targetUrl, int mask) {
        // The default-argument mask is read, but nothing is stored.
        int urlDefaulted = mask & 1;
    }
}
