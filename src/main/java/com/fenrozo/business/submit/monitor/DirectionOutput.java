/*
 * Output half of a direction record: a float array of check results and an elapsed time. The
 * no-arg constructor uses mask 3, giving an empty array and an elapsed time of 1 rather than 0.
 */
package com.fenrozo.business.submit.monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DirectionOutput {
    
    public long elapsed_time;
    
    public float[] check_result;

    public DirectionOutput() {
        this(null, 0, 3, null);
    }

    public DirectionOutput(float[] checkResult, long elapsedTime) {
        check_result = checkResult;
        elapsed_time = elapsedTime;
    }

    @SuppressWarnings("MagicNumber") public DirectionOutput(float[] checkResult, long elapsedTime, int mask, DefaultConstructorMarker defaultCtorMarker) {
        // Bit 1 supplies a new empty array and bit 2 an elapsed time of 1.
        this((mask & 1) != 0 ? new float[0] : checkResult, (mask & 2) != 0 ? 1 : elapsedTime);
    }

    public final float[] getCheck_result() {
        // Returns the stored array reference, so changes made by the caller show up in this
        // record.
        return check_result;
    }

    public final long getElapsed_time() {
        return elapsed_time;
    }

    public final void setCheck_result(float[] checkResult) {
        check_result = checkResult;
    }

    public final void setElapsed_time(long elapsedTime) {
        elapsed_time = elapsedTime;
    }
}
