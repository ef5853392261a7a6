/*
 * Process-wide buffer of log events waiting to be sent. The constructor starts a LogSender that
 * shares the pending list and the closed flag. enqueue accepts a non-empty payload only when a
 * sink is registered under its name; it appends under the list's lock, caps the list at 2000
 * entries and wakes the sender. getInstance builds the single instance lazily with double-checked
 * locking.
 */
package app.monitor.storage;

import android.content.Context;

import app.sdk.monitor.core.storage.LogUploader;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 监控日志存储
 *
 */
public final class EventStore {
    public static EventStore instance = null;
    public final Map<String, LogUploader> sinks;
    public final LogSender sender;
    public final Context appContext;
    public final AtomicBoolean closed;
    public final LinkedList<StoredEvent> pending;


    public EventStore(Context ctx) {
        this.closed = new AtomicBoolean(false);
        this.pending = new LinkedList();
        this.appContext = ctx.getApplicationContext();
        this.sinks = new ConcurrentHashMap();
        // Store and sender share pending, and enqueue synchronizes on that list, so other code
        // touching it needs the same lock.
        this.sender = new LogSender(appContext, this, pending, closed);
        this.sender.start();

    }

    public static EventStore getInstance(Context ctx) {
        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore(ctx);
                }
            }
        }
        return instance;
    }


    public boolean enqueue(String name, byte[] data) {
        if (this.isClosed() || data == null || data.length <= 0) {
            return false;
        }
        LogUploader sink = sinks.get(name);
        if (sink == null) {
            return false;
        }
        synchronized (this.pending) {
            // Rechecked under the lock, since the closed flag may be set while waiting for the
            // lock.
            if (this.isClosed()) {
                return false;
            }
            // 队列已满时丢弃最旧的一条
            if (this.pending.size() >= 2000) {
                // Example: at 2000 entries the head is removed, and the add brings the count back
                // to 2000.
                this.pending.poll();
            }
            boolean result = this.pending.add(new StoredEvent(name, data));
            this.sender.wake();
            return result;
        }
    }

    public LogUploader getSink(String name) {
        return sinks.get(name);
    }

    public boolean isClosed() {
        return this.closed.get();
    }

}
