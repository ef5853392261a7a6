package app.log.send;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * Storage of the analytics log batches and sessions LogReaper sends. Analytics upload is not
 * available here, so nothing is stored: no batch is made, none is pending, and there are no older
 * sessions to send.
 */
public final class LogDatabase {
    private static volatile LogDatabase instance;

    private LogDatabase() {
    }

    public static LogDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LogDatabase.class) {
                if (instance == null) {
                    instance = new LogDatabase();
                }
            }
        }
        return instance;
    }

    /** Makes every stored batch pending again; there are none. */
    public void reset() {
    }

    /** The next pending batch from this id on; none. */
    public BatchRecord getBatch(long fromId) {
        return null;
    }

    /** The newest stored session older than this id; none. */
    public Session getSessionBefore(long id) {
        return null;
    }

    /**
     * Packs the session's events (from lastIndex[0] in batch mode) with the header into one batch
     * and stores it; the text goes to result[0] and its row id is returned, 0 when none is made.
     */
    public long insertBatch(Session session, Session nextSession, JSONObject header, boolean batch, long[] lastIndex,
                            String[] result, List<AppLogConfig.AppLogListener> listeners, boolean needEnqueueBatch,
                            JSONObject serverTime) {
        return 0L;
    }

    /** Marks a batch sent or failed; true when it held events. */
    public boolean markSent(long id, boolean sent) {
        return false;
    }

    /** Marks a session's launch record uploaded. */
    public void markUploaded(long sessionId) {
    }
}
