/*
 * A span chain that is finally recorded with start and finish times.
 */
package app.trace.span;

public interface SpanRecorder extends SpanChain {
    void recordSpan(long startTime, long finishTime);
}
