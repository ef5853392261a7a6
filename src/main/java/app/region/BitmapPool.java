package app.region;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps up to a fixed number of bitmaps (or other objects) for reuse. {@link #release} refuses
 * one when the pool is full; {@link #count} is how many are held.
 */
public final class BitmapPool<T> {
    public final AtomicInteger count = new AtomicInteger();
    private final int maxSize;
    private final ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<>();

    public BitmapPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /** A held object, or null when the pool is empty. */
    public T acquire() {
        T item = items.poll();
        if (item != null) {
            count.decrementAndGet();
        }
        return item;
    }

    /** Keeps item for reuse; false when the pool is full or item is null. */
    public boolean release(T item) {
        if (item == null) {
            return false;
        }
        if (count.incrementAndGet() > maxSize) {
            count.decrementAndGet();
            return false;
        }
        items.offer(item);
        return true;
    }
}
