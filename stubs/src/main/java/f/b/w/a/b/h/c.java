/*
 * Stand-in for the maker's settings SDK default-value lookup, under the short name the code uses (f.b.w.a.b.h.c).
 */
package f.b.w.a.b.h;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gives the default-value provider of a settings class: the instance of cls made by the creator,
 * made once per class and kept. Its own a() then gives the default value (a fresh object for the
 * settings classes).
 */
public final class c {
    private static final Map<Class<?>, Object> providers = new ConcurrentHashMap<>();

    private c() {
    }

    /** The kept provider instance of cls, made through creator on first use (null when it makes none). */
    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> cls, d creator) {
        Object provider = providers.get(cls);
        if (provider == null) {
            provider = creator.a(cls);
            if (provider != null) {
                Object previous = providers.putIfAbsent(cls, provider);
                if (previous != null) {
                    provider = previous;
                }
            }
        }
        return (T) provider;
    }
}
