package app.monitor.storage;

import android.content.Context;

/**
 * Storage of the monitor events LogSender uploads. SDK monitor upload is not available here, so
 * nothing is stored: events are accepted and dropped, and there is never one to send.
 */
public final class EventDatabase {
    private static volatile EventDatabase instance;

    private EventDatabase() {
    }

    public static EventDatabase create(Context context) {
        if (instance == null) {
            synchronized (EventDatabase.class) {
                if (instance == null) {
                    instance = new EventDatabase();
                }
            }
        }
        return instance;
    }

    /** Stores one event and returns its row id; nothing is stored, so 0. */
    public long insertEvent(String eventName, byte[] payload) {
        return 0L;
    }

    /** Makes room when the storage is full; there is nothing to drop. */
    public void onStorageFull() {
    }

    /**
     * Deletes the events of eventName (all names when null) older than maxAgeMs or tried more
     * than retryLimit times (-1: no limit); there are none.
     */
    public void deleteOld(String eventName, int retryLimit, long maxAgeMs) {
    }

    /** The first stored event with an id greater than id; none. */
    public StoredEvent getEventAfter(long id) {
        return null;
    }

    /**
     * Records an upload try of the event: deleted when sent, else kept for another try within
     * maxAgeMs and retryLimit. True when it stays for a retry; nothing is stored, so false.
     */
    public boolean updateEvent(long id, boolean sent, long maxAgeMs, int retryLimit) {
        return false;
    }

    /** How many events of eventName (all names when null) are stored; none. */
    public long countEvents(String eventName) {
        return 0L;
    }
}
