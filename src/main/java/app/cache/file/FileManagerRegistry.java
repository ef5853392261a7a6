/*
 * Holds the process-wide state of the file cache: the context, the host used for logging and
 * key-value storage, the managers keyed by type, and a one-thread scheduler. init must come first;
 * it registers a short-term and a long-term manager and starts the periodic CacheCleaner.
 * getCacheFile moves a path out of temp tracking and into an LRU manager by recording its use
 * time. getTempFile tracks paths under the app's cache or files directory as temporary.
 */
package app.cache.file;

import android.content.Context;
import android.util.Log;
import app.config2.LegendSettingsKt;
import app.integration.PrefsStore;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.text.StringsKt;

/**
 * Static registry of file managers keyed by type, plus the app context, host and the
 * single-thread cleanup scheduler.
 */
public final class FileManagerRegistry {
    public static Context appContext;
    public static FileCacheHost host;
    /**
     * LinkedHashMap keeps registration order, so the cleaner visits short-term before long-term.
     */
    public static final Map<String, FileManagerBase> managers = new LinkedHashMap();               //缓存描述
    public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);  //清理任务调度器
    public static final FileManagerRegistry INSTANCE = new FileManagerRegistry();

    public static String longTermType = "LONG_TERM_FILE_MANAGER";
    public static String shortTermType = "SHORT_TERM_FILE_MANAGER";

    public final void register(ManagerConfig config) {
        // Types must be unique; a second init call throws here because the short-term type is
        // already present.
        if (managers.containsKey(config.type)) {
            throw new RuntimeException("FileManager of type " + config.type + " already exists!");
        } else {
            LruFileManager manager = new LruFileManager(config);
            managers.put(config.type, manager);
        }
    }

    public final File getCacheFile(String path, String managerType) {
        File tempFile = new File(path);

        if (isInCacheDir(path)) {
            File file = tempFile;
            // A path handed out as a cache file stops being a temp file: it leaves the
            // pending-delete list and the temp store.
            TempFileManager.INSTANCE.unregister(file);
            FileManagerBase manager = managers.get(managerType);
            // Unregistered types fall back to the short-term manager.
            if (manager == null) {
                manager = managers.get(shortTermType);
            }
            // The current time acts as the last-use time, which orders files for size trimming and
            // starts the max-age clock.
            if (manager != null) {
                ((LruFileManager) manager).store.recordFileTime(tempFile, System.currentTimeMillis());
            }
            ((PrefsStore) host).log(Log.INFO, "LegendFileManager", "getLRUCacheFile path = " + file.getAbsolutePath() + ", managerType = " + managerType);
        }
        return tempFile;
    }

    /**
     * Must run before the other methods, which read appContext and host.
     */
    public final void init(Context appContext, FileCacheHost host) {
        FileManagerRegistry.appContext = appContext;
        FileManagerRegistry.host = host;

        ManagerConfig config = ((PrefsStore) host).createConfig();
        String shortTermType = this.shortTermType;
        long maxSize = 0L;
        int maxAgeHour = 0;
        int mask = 6;
        // Mask 6 sets bits 2 and 4, so the host config keeps its own maxSize and maxAge and only
        // the type is replaced with the short-term type; the zero values passed here go unused.
        config = ManagerConfig.withDefaults(config, shortTermType, maxSize, maxAgeHour, mask);
        INSTANCE.register(config);

        maxSize = LegendSettingsKt.getFileManagerSettings().getLongSize();
        // The setting is in days and the manager expects hours: 7 days become 168 hours.
        maxAgeHour = LegendSettingsKt.getFileManagerSettings().getLongAge() * 24;
        register(new ManagerConfig(longTermType, maxSize, maxAgeHour));

        // Cleanup period in minutes, 3 minutes when the rate is not positive
        Float samplingRate = ((PrefsStore) host).getSamplingRate();
        if (!(samplingRate > 0)) {
            samplingRate = null;
        }
        // The first pass runs after 10 seconds, then every samplingRate minutes: 0.5 gives 30,000
        // ms, and the fallback of 3 gives 180,000 ms. The float product is truncated to whole
        // milliseconds.
        scheduler.scheduleAtFixedRate(CacheCleaner.INSTANCE, 10000L, (long) ((samplingRate != null ? samplingRate : 3.0F) * 60 * 1000), TimeUnit.MILLISECONDS);
    }

    public final boolean isInCacheDir(String file) {
        // Plain case-sensitive string prefix checks against the absolute paths of the cache and
        // files directories.
        return StringsKt.startsWith(file, appContext.getCacheDir().getAbsolutePath(), false) || StringsKt.startsWith(file, appContext.getFilesDir().getAbsolutePath(), false);
    }

    public final TempFile getTempFile(String path) {
        File file = new File(path);
        File temp = isInCacheDir(path) ? file : null;
        // Paths outside those directories get an untracked TempFile; only scheduleDelete would add
        // them to the pending list.
        if (temp == null) {
            temp = file;
            return new TempFile(temp);
        } else {
            ((PrefsStore) host).log(Log.INFO, "LegendFileManager", "getTempFile path = " + file);
            return TempFileManager.INSTANCE.createTempFile(file);
        }
    }

    public final FileCacheHost getHost() {
        return host;
    }

    public final String getLongTermType() {
        return longTermType;
    }

    public final String getShortTermType() {
        return shortTermType;
    }
}
