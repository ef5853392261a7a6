package app.cache.file;

import java.util.Map;

/**
 * What the file managers ask of the app: a key-value store per file name (the times files were
 * last used), a log, the cleanup sampling rate and the short-term manager's settings.
 */
public interface FileCacheHost {
    Map<String, ?> getAll(String fileName);

    void remove(String fileName, String key);

    /** The stored value, or null when the key is absent. */
    Long getLong(String fileName, String key);

    void putLong(String fileName, String key, long value);

    float getSamplingRate();

    /** Logs message at an android.util.Log priority (3 debug to 6 error). */
    void log(int priority, String tag, String message);

    ManagerConfig createConfig();
}
