/*
 * Buffers log entries in memory for one type key and writes them in batches to the shared
 * LogStore. After construction, register() subscribes the buffer to the AsyncEventManager, whose
 * periodic onTimeEvent calls flush. append adds entries and forces a flush once 200 are held. The
 * entries list is the shared state, and changes to it lock on the list itself.
 */
package app.log.upload;

import android.content.Context;

import app.util2.FileUtils;
import app.log.upload.model.LogEntry;
import app.monitor.thread.TimeListener;
import app.monitor.thread.AsyncEventManager;

import java.util.LinkedList;

import org.json.JSONObject;

public class LogBuffer implements TimeListener {
    public LogStore store;

    public String typeKey;

    public final LinkedList<LogEntry> entries = new LinkedList<LogEntry>();

    public long lastFlushTime = 0;

    public boolean disabled = false;

    public void register() {
        AsyncEventManager.AsyncEventManagerHolder.INSTANCE.addListener(this);
    }

    public void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    public void append(final String category, final String action, final JSONObject params) {
        if (disabled) {
            return;
        }
        if (params == null) {
            return;
        }

        final long now = System.currentTimeMillis();

        final LogEntry event = new LogEntry(typeKey, category, action, params.toString(), now);

        final boolean full;
        synchronized (entries) {
            // At 200 or more buffered entries a forced flush runs first, so the new event starts
            // the next batch.
            full = entries.size() >= 200;
        }
        if (full) {
            flush(System.currentTimeMillis(), true);
        }

        synchronized (entries) {
            entries.add(event);
        }
    }

    public LogBuffer(Context context, String typeKey) {
        this.store = LogStore.getInstance(context);
        this.typeKey = typeKey;
    }

    @Override
    public void onTimeEvent(long time) {
        if (disabled) {
            return;
        }
        flush(time, false);
    }

    public boolean flush(long now, boolean force) {
        final int size = entries.size();
        if (size <= 0) {
            return false;
        }

        // Without force, small batches wait: 3 entries 60000 ms after the last flush stay
        // buffered, while 5 entries, or any count after more than 120000 ms, go to the store.
        if (!force && size < 5 && now - lastFlushTime <= 120000) {
            return false;
        }

        lastFlushTime = now;

        final LinkedList<LogEntry> saves;
        synchronized (entries) {
            // Copying and clearing under one lock puts entries appended meanwhile into the next
            // batch, and save runs without holding the lock.
            saves = new LinkedList<LogEntry>(entries);
            entries.clear();
        }

        if (!FileUtils.isEmpty(saves)) {
            try {
                store.save(typeKey, saves);
            } catch (Exception e) {

            }
        }

        return true;
    }

}
