package app.core.webx;

import app.core.webx.service.ServiceRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the service registry of a web container by its name.
 */
public final class ServiceLocator {
    private static final Map<String, ServiceRegistry> REGISTRIES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    /** The registry of that container; it is made on first use. */
    public static ServiceRegistry resolve(String name) {
        String key = name == null ? "" : name;
        ServiceRegistry registry = REGISTRIES.get(key);
        if (registry == null) {
            registry = new ServiceRegistry(key);
            ServiceRegistry previous = REGISTRIES.putIfAbsent(key, registry);
            if (previous != null) {
                registry = previous;
            }
        }
        return registry;
    }
}
