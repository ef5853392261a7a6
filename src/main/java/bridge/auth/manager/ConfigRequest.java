/*
 * Callback base that keeps a reference to the AuthManagerBase it serves.
 */
package bridge.auth.manager;

import bridge.BaseCallback;

public abstract class ConfigRequest<T, B extends CacheEntry> extends BaseCallback {

    public AuthManagerBase<T, B> authManager;

    public ConfigRequest(AuthManagerBase<T, B> manager) {
        this.authManager = manager;
    }
}
