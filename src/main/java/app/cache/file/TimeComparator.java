/*
 * Orders map entries by their value as a Long, ascending, so older stored times come first; any
 * non-Long value counts as 0.
 */
package app.cache.file;

import java.util.Comparator;
import java.util.Map;

public final class TimeComparator<T> implements Comparator<T> {
    public static final TimeComparator INSTANCE = new TimeComparator();

    @Override
    public int compare(T a, T b) {
        Map.Entry entryA = (Map.Entry) a;
        Map.Entry entryB = (Map.Entry) b;

        Object valueA = entryA.getValue();
        Long timeA = valueA instanceof Long ? (Long) valueA : null;
        long longA = timeA == null ? 0L : timeA.longValue();
        Object valueB = entryB.getValue();
        Long timeB = valueB instanceof Long ? (Long) valueB : null;
        long longB = timeB == null ? 0L : timeB.longValue();

        // Values 100 and 200 give -1, so the entry holding 100 sorts first; a missing or non-Long
        // value sorts ahead of any positive time.
        return longA < longB ? -1 : (longA == longB ? 0 : 1);
    }
}
