/*
 * Stand-in for the push SDK's service registry (lib.support.push.service.registry.ServiceManager).
 */
package lib.support.push.service.registry;

import java.util.concurrent.ConcurrentHashMap;

/** The services the push SDK looks up, by type. */
public final class ServiceManager {
    private static final ConcurrentHashMap<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void registerService(Class<T> type, T service) {
        if (type != null && service != null) {
            SERVICES.put(type, service);
        }
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
