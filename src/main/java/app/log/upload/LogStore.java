package app.log.upload;

import android.content.Context;

import app.log.upload.model.LogEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide store of monitor logs between buffering (LogBuffer) and upload (LogUploader): each
 * saved entry gets an increasing id; the uploader loads the oldest of a type and, once they were
 * sent, removes them up to the last id. At most MAX_ENTRIES are kept; the oldest go first.
 */
public class LogStore {
    public static final int MAX_ENTRIES = 5000;
    private static volatile LogStore instance;

    private final LinkedList<LogEntry> entries = new LinkedList<>();
    private long nextId = 1L;

    private LogStore() {
    }

    public static LogStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LogStore.class) {
                if (instance == null) {
                    instance = new LogStore();
                }
            }
        }
        return instance;
    }

    public synchronized void save(String typeKey, List<LogEntry> logs) {
        for (LogEntry entry : logs) {
            entry.logId = nextId++;
            entries.add(entry);
        }
        while (entries.size() > MAX_ENTRIES) {
            entries.removeFirst();
        }
    }

    /** Up to limit of the oldest entries whose type key is typeId. */
    public synchronized List<LogEntry> load(int typeId, int limit) {
        String typeKey = String.valueOf(typeId);
        List<LogEntry> result = new ArrayList<>();
        for (LogEntry entry : entries) {
            if (result.size() >= limit) {
                break;
            }
            if (typeKey.equals(entry.typeKey)) {
                result.add(entry);
            }
        }
        return result;
    }

    public synchronized long countLogs(String typeKey) {
        long count = 0;
        for (LogEntry entry : entries) {
            if (typeKey != null && typeKey.equals(entry.typeKey)) {
                count++;
            }
        }
        return count;
    }

    /** Removes the entries of the type with ids up to maxId (they were sent) and returns how many. */
    public synchronized int countUpTo(String typeKey, long maxId) {
        int removed = 0;
        Iterator<LogEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            LogEntry entry = iterator.next();
            if (typeKey != null && typeKey.equals(entry.typeKey) && entry.logId <= maxId) {
                iterator.remove();
                removed++;
            }
        }
        return removed;
    }
}
