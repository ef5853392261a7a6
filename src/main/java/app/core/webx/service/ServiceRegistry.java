package app.core.webx.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services of one web container (its container factory, its container service...): one
 * instance per service class, made on first use with its (String containerName) constructor.
 */
public final class ServiceRegistry {
    public final String name;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public ServiceRegistry(String name) {
        this.name = name;
    }

    public synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getConstructor(String.class).newInstance(name);
            } catch (Exception e) {
                throw new IllegalStateException("can not create service " + type, e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
