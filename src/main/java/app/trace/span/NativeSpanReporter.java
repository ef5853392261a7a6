/*
 * Turns native spans into recorded spans only while enabled and not stopped, with both methods
 * synchronized on the reporter. Each non-null span is parsed and recorded with its own start and
 * finish times.
 */
package app.trace.span;

import com.bytedance.apm.trace.model.cross.NativeSpan;

import java.util.ArrayList;

/**
 * to report Native Span info.
 *
 */

public class NativeSpanReporter {
    public boolean enabled = false;
    public boolean stopped = false;

    public synchronized void reportTraceSpans(String traceId, ArrayList<NativeSpan> spans) {
        if (stopped || !enabled) return;

        boolean first = true;

        for (NativeSpan span : spans) {
            if (span == null) continue;

            SpanRecorder recorder = span.parseToSpan(null);

            // Only the first non-null span gets the trace id, which must parse as a long or a
            // NumberFormatException escapes.
            if (first) {
                first = false;
                recorder.setTraceId(Long.parseLong(traceId));
            }

            recorder.recordSpan(span.getStartTime(), span.getFinishTime());
        }

    }

    public synchronized void reportParentSpans(String spanId, ArrayList<NativeSpan> spans) {
        if (stopped || !enabled) return;

        boolean first = true;

        for (NativeSpan span : spans) {
            if (span == null) continue;

            SpanRecorder recorder = span.parseToSpan(null);

            // As with the trace id, only the first non-null span receives the parent id.
            if (first) {
                first = false;
                recorder.setParentId(Long.parseLong(spanId));
            }

            recorder.recordSpan(span.getStartTime(), span.getFinishTime());
        }
    }
}
