/*
 * Orders kotlin Pair objects by their first components through the wrapped comparator and ignores
 * the second components; a non-Pair argument fails the cast.
 */
package app.library.popular;

import java.util.Comparator;

import kotlin.Pair;

public final class PairComparator<T> implements Comparator {
    public final Comparator comparator;

    public PairComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(Object first, Object second) {
        Pair firstPair = (Pair) first;
        Pair secondPair = (Pair) second;
        return this.comparator.compare(firstPair.getFirst(), secondPair.getFirst());
    }
}
