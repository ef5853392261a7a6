/*
 * Stand-in for the maker's service registry, under the renamed package the code uses (app.services.ServiceLocator).
 */
package app.services;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the service objects registered with it, in order. */
public final class ServiceLocator {
    public static final List<Object> services = new CopyOnWriteArrayList<>();

    private ServiceLocator() {
    }

    /** Adds the service; a null one is ignored. */
    public static void register(Object service) {
        if (service != null) {
            services.add(service);
        }
    }
}
