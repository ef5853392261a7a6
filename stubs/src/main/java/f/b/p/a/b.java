/*
 * Stand-in for the maker's service-manager SDK entry, under the short name the code uses (f.b.p.a.b).
 * Looks services up in the app's generated service registry (app.service.registry.ServiceRegistry),
 * which the stubs module reaches by name.
 */
package f.b.p.a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Service lookup: c(Class) must find the service, d(Class) gives null when there is none. */
public final class b {
    private static final String REGISTRY = "app.service.registry.ServiceRegistry";

    private b() {
    }

    /** The service implementing cls; lookup failures propagate. */
    public static <T> T c(Class<T> cls) {
        return lookup("getService", cls);
    }

    /** The service implementing cls, or null. */
    public static <T> T d(Class<T> cls) {
        try {
            return lookup("findService", cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T lookup(String method, Class<T> cls) {
        try {
            Method m = Class.forName(REGISTRY).getMethod(method, Class.class);
            return (T) m.invoke(null, cls);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("service registry not available: " + REGISTRY, e);
        }
    }
}
