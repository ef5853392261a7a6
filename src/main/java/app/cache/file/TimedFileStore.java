/*
 * Keeps file paths with timestamps in the host's key-value storage under one cache key, and
 * reports which files are tracked and which are expired. Listing reads all entries, sorts them by
 * time through TimeComparator and keeps only Long values. The expiry check is the predicate
 * supplied by the owner. recordFile removes an entry and recordFileTime writes one.
 */
package app.cache.file;

import app.integration.PrefsStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Track File, key is absolute path, value is the recorded time
 */
public final class TimedFileStore {
    public final String cacheKey;
    public final Function1<Long, Boolean> expirePredicate;

    public TimedFileStore(String cacheKey, Function1<? super Long, Boolean> expirePredicate) {
        this.cacheKey = cacheKey;
        this.expirePredicate = (Function1<Long, Boolean>) expirePredicate;
    }

    public final List<File> listFilesByTime() {
        // Each call reads the full entry set from the host; no copy is kept here.
        final Iterable iterable = CollectionsKt.sortedWith(((PrefsStore) FileManagerRegistry.INSTANCE.getHost()).getAll(cacheKey).entrySet(), TimeComparator.INSTANCE);
        final Collection<File> files = new ArrayList<>();

        for (Object item : iterable) {
            Map.Entry<String, ?> entry = (Map.Entry) item;
            Object value = entry.getValue();
            if (!(value instanceof Long))
                value = null;
            // Entries whose value is not a Long are skipped, and the result stays oldest first.
            File file = value == null ? null : new File(entry.getKey());
            if (file != null)
                files.add(file);
        }
        return (List<File>) files;
    }

    /**
     * Removes the path's entry; writing a time is done by recordFileTime.
     */
    public final void recordFile(File file) {
        ((PrefsStore) FileManagerRegistry.INSTANCE.getHost()).remove(cacheKey, file.getAbsolutePath());
    }

    /**
     * Overwrites any earlier time for the same absolute path.
     */
    public final void recordFileTime(File file, long time) {
        ((PrefsStore) FileManagerRegistry.INSTANCE.getHost()).putLong(cacheKey, file.getAbsolutePath(), time);
    }

    public final List<File> listExpiredFiles() {
        Iterable iterable = listFilesByTime();
        final Collection<File> files = new ArrayList<>();
        for (Object item : iterable) {
            File file = ((File) item);
            // Each time is read again by path after the sorted listing, and a missing value
            // reaches the predicate as 0.
            Long time = ((PrefsStore) FileManagerRegistry.INSTANCE.getHost()).getLong(cacheKey, file.getAbsolutePath());
            Boolean isExpired = expirePredicate.invoke(time == null ? 0L : time);
            // In the temp store, 0 differs from startTime, so such an entry counts as expired.
            if (isExpired)
                files.add((File) item);
        }
        return (List<File>) files;
    }
}
