/*
 * Walks every usable implementation of one service type in registry order, by a position that
 * ServiceRegistry.resolveService maps to bound instances first and built-in ones after. hasNext
 * moves past disabled services and past positions whose class fails to load, then stops on the
 * next usable one without consuming it. next resolves that same position, which is now cached, and
 * steps past it, so it relies on a preceding true hasNext.
 */
package app.service.registry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ServiceIterator<T> implements Iterator<T>, KMappedMarker {
    /**
     * Position in the combined index space; it only grows, so each iterator makes a single pass.
     */
    public int index;
    public final Class<T> serviceClass;

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ServiceIterator(Class<T> serviceClass) {
        this.serviceClass = serviceClass;
    }

    @Override
    public boolean hasNext() {
        while (true) {
            try {
                Object service = ServiceRegistry.INSTANCE.resolveService(this.serviceClass, this.index);
                // A service that does not implement DisableableService counts as enabled.
                DisableableService disableable = (DisableableService) (!(service instanceof DisableableService) ? null : service);
                if (disableable != null && disableable.isDisabled()) {
                    this.index++;
                    continue;
                }
                // The index is not advanced here, so next reads this same cached instance; a null
                // result ends the iteration.
                return service != null;
            } catch (NoClassDefFoundError error) {
                // Reserve an empty slot for the entry that failed to load and move past it.
                LinkedHashSet bindings = ServiceRegistry.bindings.get(this.serviceClass);
                boolean isBuiltIn;
                if (this.index < (bindings != null ? bindings.size() : 0)) {
                    isBuiltIn = false;
                } else {
                    List primary = ServiceRegistry.primaryInstances.get(this.serviceClass);
                    // A failing position is treated as built-in when it lies past the bindings and
                    // its offset from the cached bound instances is under the type's limit; with
                    // no bindings and a limit of 2, positions 0 and 1 qualify.
                    isBuiltIn = this.index - (primary != null ? primary.size() : 0) < ServiceRegistry.getInstanceLimit(this.serviceClass);
                }
                if (isBuiltIn) {
                    List primary = ServiceRegistry.primaryInstances.get(this.serviceClass);
                    int builtInIndex = this.index - (primary != null ? primary.size() : 0);
                    Map m = ServiceRegistry.secondaryInstances;
                    Object cachedInstance = m.get(this.serviceClass);
                    if (cachedInstance == null) {
                        cachedInstance = new ArrayList<>();
                        m.put(this.serviceClass, cachedInstance);
                    }
                    List instances = TypeIntrinsics.asMutableList(cachedInstance);
                    if (builtInIndex >= instances.size()) {
                        instances.add(null);
                    }
                } else {
                    LinkedHashSet bindings2 = ServiceRegistry.bindings.get(this.serviceClass);
                    if (this.index >= (bindings2 != null ? bindings2.size() : 0)) {
                        // Reached when the position is neither a binding nor within the built-in
                        // limit.
                        throw new RuntimeException("This should never happen!");
                    }
                    Map m = ServiceRegistry.primaryInstances;
                    Object cachedInstance = m.get(this.serviceClass);
                    if (cachedInstance == null) {
                        cachedInstance = new ArrayList<>();
                        m.put(this.serviceClass, cachedInstance);
                    }
                    List instances = TypeIntrinsics.asMutableList(cachedInstance);
                    if (this.index >= instances.size()) {
                        instances.add(null);
                    }
                }
                this.index++;
            }
        }
    }

    @Override
    public T next() {
        // The post-increment makes the following hasNext start after the position just returned.
        T resolveService = ServiceRegistry.INSTANCE.resolveService(this.serviceClass, this.index++);
        if (resolveService == null) {
            // Intrinsics.throwNpe raises a NullPointerException, so the throw null after it is
            // never reached.
            Intrinsics.throwNpe();
            throw null;
        }
        return resolveService;
    }
}
