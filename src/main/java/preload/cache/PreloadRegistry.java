/*
 * Collects string keys in a static set. addKey locks on that set so concurrent callers share the
 * unsynchronized HashSet one at a time, and a key added twice is kept once.
 */
package preload.cache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PreloadRegistry {

    public final static Set<String> keys = new HashSet<>();
    public final static List<Object> items = new ArrayList<>();

    static {
        new ConcurrentHashMap<>();
    }

    public static void addKey(String key) {
        synchronized (keys) {
            keys.add(key);
        }
    }
}
