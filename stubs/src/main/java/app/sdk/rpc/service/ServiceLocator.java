/*
 * Stand-in for the maker's per-app service lookup, under the renamed package the code uses
 * (app.sdk.rpc.service.ServiceLocator). Nothing registers services here, so every lookup answers null.
 */
package app.sdk.rpc.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The services kept for one app id. */
public final class ServiceLocator {
    private static final Map<String, ServiceLocator> LOCATORS = new ConcurrentHashMap<>();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    /** The locator of that app id, made on first use. */
    public static ServiceLocator forKey(String key) {
        String k = key == null ? "" : key;
        ServiceLocator locator = LOCATORS.get(k);
        if (locator == null) {
            LOCATORS.putIfAbsent(k, new ServiceLocator());
            locator = LOCATORS.get(k);
        }
        return locator;
    }

    /** The service kept for that type, or null. */
    public <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
