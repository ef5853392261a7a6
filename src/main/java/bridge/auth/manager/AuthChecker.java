/*
 * Abstract contract for URL and per-method permission checks, with a cache that BaseAuthFilter
 * clears before checking.
 */
package bridge.auth.manager;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AuthChecker<T, B> {

    public AuthChecker() {
        new ConcurrentHashMap<>();
    }

    public abstract boolean isUrlAllowed(T url);

    public abstract void clearCache();

    public abstract boolean isMethodAllowed(T url, String methodName);
}
