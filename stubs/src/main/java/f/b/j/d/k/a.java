/*
 * Stand-in for the maker's common-utility weak listener container, under the short name the code uses (f.b.j.d.k.a).
 */
package f.b.j.d.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** A set of listeners held weakly; iteration runs over a copy of the ones still alive, in the order added. */
public class a<T> implements Iterable<T> {
    private final Map<T, Long> items = new WeakHashMap<>();
    private long counter;

    /** Adds item (kept only while something else holds it). */
    public synchronized void add(T item) {
        if (item != null && !items.containsKey(item)) {
            items.put(item, counter++);
        }
    }

    /** Removes item. */
    public synchronized void remove(T item) {
        items.remove(item);
    }

    @Override
    public synchronized Iterator<T> iterator() {
        List<Map.Entry<T, Long>> entries = new ArrayList<>(items.entrySet());
        Collections.sort(entries, (x, y) -> Long.compare(x.getValue(), y.getValue()));
        List<T> copy = new ArrayList<>(entries.size());
        for (Map.Entry<T, Long> entry : entries) {
            copy.add(entry.getKey());
        }
        return copy.iterator();
    }
}
