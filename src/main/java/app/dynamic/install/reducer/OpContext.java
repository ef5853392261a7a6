package app.dynamic.install.reducer;

import kotlinx.coroutines.Job;

import java.util.concurrent.TimeUnit;

/**
 * Holds a {@link DFOpReducer} together with its dispatcher and timeout.
 */
public final class OpContext  {

    public final DFOpReducer op;

    /**
     * Creation time in milliseconds.
     */
    public final long createdAt;

    public final Job dispatcher;
    public final long timeoutMillis;


    /**
     * When mask & 4 is non-zero, the timeoutMillis argument is ignored and 40000 ms is used; for
     * example, mask 5 gives 40000.
     */
    /**
     * Uses the default timeout of 40 seconds.
     */
    public OpContext(DFOpReducer op, Job dispatcher) {
        this(op, dispatcher, 0L, 4);
    }

    public OpContext(DFOpReducer op, Job dispatcher, long timeoutMillis, int mask) {
        // Bit 4 of mask selects the default timeout of 40 seconds
        timeoutMillis =  (mask & 4) != 0 ? TimeUnit.SECONDS.toMillis(40) : timeoutMillis;
        this.op = op;
        this.dispatcher = dispatcher;
        this.timeoutMillis = timeoutMillis;
        // Wall-clock time, so it shifts if the device clock is changed.
        this.createdAt = System.currentTimeMillis();
    }
}
