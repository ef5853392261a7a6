/*
 * Creates the shared config cache with the checker current in PrivilegeManager, or a new
 * ConfigPrivilegeChecker when none is set. The choice is made once, on first use of StoreHolder,
 * so later setFilter calls do not reach this store.
 */
package app.bridge.auth;

import bridge.auth.manager.AuthChecker;
import bridge.auth.manager.CacheBase;

public class ConfigStore extends CacheBase<String, ConfigResult> {

    private ConfigStore(AuthChecker checker) {
        super(checker);
    }

    public static class StoreHolder {public static ConfigStore instance = new ConfigStore(PrivilegeManager.instance.getFilter() == null? new ConfigPrivilegeChecker() : PrivilegeManager.instance.getFilter());}

}
