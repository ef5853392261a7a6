package app.webview.cache;

import resource.cache.ResourceCache;

/**
 * The in-memory cache of offline web resources that web views are served from first: whether it
 * is in use, and the cache itself (null until one is set).
 */
public final class MemoryCacheManager {
    public volatile boolean enabled;
    public volatile ResourceCache resourceCache;

    private MemoryCacheManager() {
    }

    /** The shared instance. */
    public static final class Holder {
        public static final MemoryCacheManager INSTANCE = new MemoryCacheManager();

        private Holder() {
        }
    }
}
