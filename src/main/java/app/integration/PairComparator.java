package app.integration;

import java.util.Comparator;

/** Compares pairs by their first component. */
public final class PairComparator<T> implements Comparator {
    public final Comparator comparator;

    @Override
    public int compare(Object first, Object second) {
        l2.i firstPair = (l2.i) first;
        l2.i secondPair = (l2.i) second;
        return comparator.compare(firstPair.g, secondPair.g);
    }

    public PairComparator(Comparator comparator) {
        this.comparator = comparator;
    }
}
