package app.apm.trace;

/**
 * The time base of recorded trace entries: each entry holds nanoseconds since baseTimeNs.
 */
public final class TraceClock {
    /** Set when tracing starts. */
    public static volatile long baseTimeNs;

    private TraceClock() {
    }
}
