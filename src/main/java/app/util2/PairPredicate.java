package app.util2;

public interface PairPredicate<A, B> {
    /**
     * Tests two values passed as separate arguments.
     */
    boolean test(A first, B second);
}
