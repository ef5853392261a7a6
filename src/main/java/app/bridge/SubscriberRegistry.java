/*
 * Maps string keys to BridgeMethodInfo in a ConcurrentHashMap, so registering, lookup and listing
 * may run on several threads at once.
 */
package app.bridge;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubscriberRegistry {
    public final Map<String, BridgeMethodInfo> registry = new ConcurrentHashMap();

    public Collection<BridgeMethodInfo> getSubscribers() {
        return this.registry.values();
    }

    /**
     * A second register with the same key replaces the first entry. A null key or value makes the
     * map throw, and that exception is printed instead of reaching the caller.
     */
    public void register(String key, BridgeMethodInfo bridgeMethodInfo) {
        try {
            this.registry.put(key, bridgeMethodInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRegistered(String key) {
        return this.registry.containsKey(key);
    }
}
