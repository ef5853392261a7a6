package app.melvivia.ui.lead;

import java.util.Comparator;

import kotlin.Pair;

// Orders pairs by their first element using the given comparator.
public final class BookSortComparator<T> implements Comparator {
    public final Comparator comparator;

    public BookSortComparator(Comparator comparator2) {
        this.comparator = comparator2;
    }

    /**
     * Each argument must be a kotlin.Pair, or the cast throws ClassCastException. Only their first values
     * are compared.
     */
    @Override
    public int compare(Object first, Object second) {
        Pair firstPair = (Pair) first;
        Pair secondPair = (Pair) second;
        return this.comparator.compare(firstPair.getFirst(), secondPair.getFirst());
    }
}
