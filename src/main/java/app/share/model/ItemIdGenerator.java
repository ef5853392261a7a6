package app.share.model;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out the ids of share contents built without one: a process-wide counter.
 */
public final class ItemIdGenerator {
    public static final Companion Companion = new Companion();
    private static final AtomicInteger idCounter = new AtomicInteger();

    private ItemIdGenerator() {
    }

    /** Access to the counter. */
    public static final class Companion {
        private Companion() {
        }

        public AtomicInteger getIdCounter() {
            return idCounter;
        }
    }
}
