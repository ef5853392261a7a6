package app.home.recent;

/**
 * Values of WatchHistoryEntity.addTo, where a recent row was added. A row loaded from the server
 * or the database keeps the default 0.
 */
public final class WatchHistoryDef {
    /** A placeholder row kept only in the in-memory list while the first real load runs. */
    public static final int WATCH_ADD_TO_CACHE = 1;

    private WatchHistoryDef() {
    }
}
