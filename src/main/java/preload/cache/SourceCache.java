package preload.cache;

import com.sdk.kit.preload.cache.model.CacheKeyType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-memory store of preloaded sources, by cache key; PreloadConfig holds it as its cache
 * factory.
 */
public class SourceCache implements PreloadMarker {
    public final Map<CacheKeyType, SourceData> entries = new ConcurrentHashMap<>();

    public SourceData get(CacheKeyType key) {
        return entries.get(key);
    }

    public SourceData remove(CacheKeyType key) {
        return entries.remove(key);
    }
}
