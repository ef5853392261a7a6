/*
 * Wraps the library service's subject comparator for PopularBooksMapper. Each element must be a
 * kotlin Pair, or compare throws ClassCastException, and the second components never affect the
 * order.
 */
package app.integration;

import java.util.Comparator;
import kotlin.Pair;

/** Compares pairs by their first component. */
public final class PairComparator<T> implements Comparator {
    public final Comparator comparator;

    @Override
    public int compare(Object first, Object second) {
        Pair firstPair = (Pair) first;
        Pair secondPair = (Pair) second;
        return comparator.compare(firstPair.getFirst(), secondPair.getFirst());
    }

    public PairComparator(Comparator comparator) {
        this.comparator = comparator;
    }
}
