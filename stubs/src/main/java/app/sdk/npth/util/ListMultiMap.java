/*
 * Stand-in for the crash SDK's list multimap, under the renamed package the code uses (app.sdk.npth.util.ListMultiMap).
 */
package app.sdk.npth.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A map from a key to a list of values. */
public class ListMultiMap<V> extends HashMap<String, List<V>> {
    /** The key's list, created empty when missing. */
    public List<V> getOrCreate(String key) {
        List<V> values = get(key);
        if (values == null) {
            values = new ArrayList<>();
            put(key, values);
        }
        return values;
    }
}
