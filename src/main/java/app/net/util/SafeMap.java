package app.net.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A map for several threads; walks over getMap() hold the map's lock.
 */
public final class SafeMap<K, V> {
    private final Map<K, V> map = Collections.synchronizedMap(new HashMap<K, V>());

    public int count() {
        return map.size();
    }

    public Map<K, V> getMap() {
        return map;
    }

    public V get(K key) {
        return map.get(key);
    }

    public void put(K key, V value) {
        map.put(key, value);
    }
}
