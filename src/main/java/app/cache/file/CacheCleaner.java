/*
 * Runs one periodic cleanup pass on the registry's scheduler. For each registered manager, it
 * first deletes the files whose stored time is past the manager's max age. It then walks the
 * remaining tracked files from newest to oldest and deletes those that fall beyond the size
 * budget. Each deleted file also loses its entry in the manager's store, so later passes do not
 * list it again. After all managers are done, the temp-file manager purges its own expired and
 * pending files.
 */
package app.cache.file;

import android.util.Log;

import app.integration.PrefsStore;
import app.util.io.file.FileDeleter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class CacheCleaner implements Runnable {
    public static final CacheCleaner INSTANCE = new CacheCleaner();

    @Override
    public final void run() {
        //only run in ScheduledThreadPoolExecutor, not main thread
        for (Map.Entry<String, FileManagerBase> entry : FileManagerRegistry.managers.entrySet()) {
            // The cast holds because register only ever stores LruFileManager instances.
            LruFileManager manager = (LruFileManager) entry.getValue();
            List expired = manager.store.listExpiredFiles();
            if (expired.isEmpty()) expired = null;
            if (expired != null) {
                for (Object item : expired) {
                    File file = (File) item;
                    ((PrefsStore) FileManagerRegistry.INSTANCE.getHost()).log(Log.INFO, "LruFileManager", "file overtime path = " + file);
                    // recordFile drops the path's stored time, so the store entry is gone before
                    // the file itself is deleted.
                    manager.store.recordFile(file);
                    FileDeleter.of(file).delete();
                }
            }

            long fileSize = 0L;
            Iterable iterable = new ArrayList<>();
            Collection oversize = new ArrayList<>();
            Iterable iterable1 = null;
            // listFilesByTime returns files sorted ascending by stored time, so the oldest come
            // first.
            Collection files = manager.store.listFilesByTime();
            // Newest files first, so the oldest ones exceed the size limit
            if (files.size() <= 1) {
                iterable1 = (Iterable) CollectionsKt.toList((Iterable) files);
            } else {
                iterable1 = (Iterable) CollectionsKt.toMutableList(files);
                Collections.reverse((List) iterable1);
            }

            for (Object item : iterable1) {
                File file = (File) item;
                if (file.exists()) {
                    fileSize += file.length();
                    long size = manager.config.maxSize;
                    int convert = 1024;
                    // maxSize is in megabytes: maxSize 50 gives a limit of 50*1024*1024 =
                    // 52,428,800 bytes. The running sum only grows, so once one file crosses the
                    // limit, every later existing file is also marked. Files that no longer exist
                    // add nothing to the sum.
                    boolean isOversize = fileSize > (size * convert * convert);
                    if (isOversize) {
                        oversize.add(file);
                    }
                }
            }

            // fileSize is the total of all existing tracked files, including those about to be
            // removed as oversize.
            String log = "file size = " + fileSize + " type = " + ((LruFileManager) manager).config.type;
            ((PrefsStore) FileManagerRegistry.INSTANCE.getHost()).log(Log.DEBUG, "LruFileManager", log);

            for (Object item : iterable) {
                File file = (File) item;
                manager.store.recordFile(file);
            }

            // Oversize files are unrecorded and deleted only after the full walk, so the logged
            // total reflects the state before deletion.
            for (Object item : (List) oversize) {
                File file = (File) item;
                ((PrefsStore) FileManagerRegistry.INSTANCE.getHost()).log(Log.INFO, "LruFileManager", "file oversize path = " + file);
                manager.store.recordFile(file);
                FileDeleter.of(file).delete();
            }
        }
        // Runs once per pass, after all LRU managers.
        TempFileManager.INSTANCE.deleteExpired();
    }
}
