/*
 * Tracks temporary files across sessions and deletes them in batches. Files are recorded with the
 * process start time in a store whose predicate treats any other time as expired, so entries from
 * earlier runs get collected. Files can also be queued directly through markForDeletion.
 * deleteExpired, run by CacheCleaner, moves expired entries into the pending list and then tries
 * to delete every pending file, keeping only those whose delete returned false. All access to the
 * pending list and the store goes through one lock.
 */
package app.cache.file;

import android.util.Log;

import app.integration.PrefsStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.collections.CollectionsKt;

public final class TempFileManager {
    /**
     * Fixed once per process at class load; it is the session marker written for every temp file.
     */
    public static final long startTime = System.currentTimeMillis();
    public static final Lock lock = new ReentrantLock();
    /**
     * Files queued for deletion, guarded by lock and kept across passes while their deletion keeps
     * failing.
     */
    public static final List<File> pendingDeletes = new ArrayList();
    public static final TimedFileStore tempFileStore = new TimedFileStore("cache_temp_file", SessionFilter.INSTANCE);

    public static final TempFileManager INSTANCE = new TempFileManager();

    public final long getStartTime() {
        return startTime;
    }

    public final TempFile createTempFile(File file) {
        lock.lock();
        // Stamped with startTime rather than the current time, so SessionFilter keeps the entry
        // alive for this whole session.
        tempFileStore.recordFileTime(file, startTime);
        lock.unlock();
        return new TempFile(file);
    }

    //动态删除操作，有可能在不同线程中进行，线程安全 !!!
    public final void markForDeletion(List<? extends File> files) {
        lock.lock();
        pendingDeletes.addAll((Collection) files);

        for (Object itex : files) {
            File file = (File) itex;
            // The store entry goes now, so the file cannot also be listed as expired later; the
            // file itself waits in pendingDeletes.
            tempFileStore.recordFile(file);
        }
        lock.unlock();
    }

    /**
     * 取消删除文件操作，有可能在不同线程中进行，线程安全 !!!
     * @param file File
     */
    public final void unregister(File file) {
        lock.lock();
        // Removes every queued entry with the same absolute path, so duplicates added by repeated
        // calls are cleared too.
        CollectionsKt.removeAll(pendingDeletes, new SameFileFilter(file));
        tempFileStore.recordFile(file);
        lock.unlock();
    }

    public final void deleteExpired() {
        lock.lock();
        List expired = tempFileStore.listExpiredFiles();
        if (expired.isEmpty())
            expired = null;

        FileCacheHost logger;
        String message;
        Iterator iterator;
        if (expired != null) {
            logger = FileManagerRegistry.INSTANCE.getHost();
            message = "overtime files, pending delete, size = " + expired.size();

            ((PrefsStore) logger).log(Log.INFO, "TempFileManager", message);
            iterator = expired.iterator();

            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                // Each expired entry is removed from the store before queuing, so the next pass
                // does not queue it again.
                tempFileStore.recordFile(file);
            }

            pendingDeletes.addAll((Collection) expired);
        }

        List pending = (List) pendingDeletes;
        if (pending.isEmpty())
            pending = null;

        if (pending != null) {
            logger = FileManagerRegistry.INSTANCE.getHost();
            message = "real delete files, size = " + pendingDeletes.size();
            ((PrefsStore) logger).log(Log.INFO, "TempFileManager", message);
            Iterable pendingFiles = (Iterable) pendingDeletes;

            Collection notDeleted = (Collection) (new ArrayList());
            //do real delete
            iterator = pendingFiles.iterator();

            // The outer loop runs exactly once; the break after rebuilding the list ends it.
            while (true) {
                File remaining;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    File file = (File) item;

                    try {
                        File existing;
                        File candidate;
                        // A file that no longer exists is simply dropped from the queue.
                        if (file.exists()) {
                            candidate = file;
                        } else {
                            candidate = null;
                        }
                        existing = candidate;
                        if (existing != null) {
                            // A delete returning false keeps the file for a retry: three pending
                            // files with one failure leave one in pendingDeletes.
                            candidate = existing.delete() ? null : existing;
                            if (candidate != null) {
                                remaining = candidate;
                                notDeleted.add(remaining);
                            }
                        }
                    } catch (Throwable e) {
                        // A file whose check or delete throws is logged and not kept, so it is not
                        // retried.
                        FileCacheHost errorLogger = FileManagerRegistry.INSTANCE.getHost();
                        String errorMessage = "delete file failed, path = " + file.getAbsolutePath() + ", message = " + e.getMessage();
                        ((PrefsStore) errorLogger).log(Log.ERROR, "TempFileManager", errorMessage);
                    }
                }

                logger = FileManagerRegistry.INSTANCE.getHost();
                Collection paths = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) notDeleted, 10));
                Iterator pathIterator = notDeleted.iterator();
                while (pathIterator.hasNext()) {
                    paths.add(((File) pathIterator.next()).getAbsolutePath());
                }
                // This is logged even when every delete succeeded, in which case the listed paths
                // are empty.
                message = "some file not deleted, " + paths;
                ((PrefsStore) logger).log(Log.INFO, "TempFileManager", message);
                // The shared list is refilled in place rather than replaced.
                pendingDeletes.clear();
                pendingDeletes.addAll((Collection) notDeleted);
                break;
            }
        }

        lock.unlock();
    }
}
