/*
 * Stores each loaded config result in a process-wide map keyed by page origin, which
 * ConfigPrivilegeChecker reads.
 */
package app.bridge.auth;

import bridge.auth.manager.AuthManagerBase;
import bridge.auth.manager.CacheEntry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache
 */
public abstract class ConfigHandlerBase extends AuthManagerBase {

    /**
     * ConcurrentHashMap rejects null keys and values, so a null origin or entry makes put throw; a
     * later load replaces the earlier entry.
     */
    public static final Map<String, ConfigResult> handlers = new ConcurrentHashMap<>();

    @Override
    public void onConfigLoaded(Object key, CacheEntry entry) {
        String origin = (String) key;
        ConfigResult result = (ConfigResult) entry;
        handlers.put(origin, result);
    }

}
