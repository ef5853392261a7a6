/*
 * Holds the per-key view lists that PreInflateTask fills, and queues such tasks on the inflate
 * executor.
 */
package f.a.c.b.touch.inflate;

import android.view.View;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import app.common.result.ExecutorHub;

public final class PreInflater {
    public static final PreInflater instance = new PreInflater();
    public static final ConcurrentHashMap<String, LinkedList<View>> viewCache = new ConcurrentHashMap<>();

    public final void preInflate(PreInflateItem item, int count) {
        LinkedList<View> cached = viewCache.get(item.viewKey);
        int cachedSize;
        if (cached != null) {
            cachedSize = cached.size();
        } else {
            cachedSize = 0;
        }

        // at most 10 views are kept per key
        int needed = 10 - cachedSize;
        // Nothing is queued when a key already holds 10 or more views; otherwise needed caps the
        // count, e.g. 6 cached views give needed 4.
        if (needed <= 0) {
            return;
        }

        ExecutorHub.INSTANCE.getInflateExecutor().submit(new PreInflateTask(count, needed, item));
    }
}
