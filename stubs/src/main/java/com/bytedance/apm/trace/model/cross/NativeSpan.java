/*
 * Stand-in for the maker's APM trace SDK: com.bytedance.apm.trace.model.cross.NativeSpan.
 * Native spans come from the APM SDK's native tracer, which is not available here.
 */
package com.bytedance.apm.trace.model.cross;

/** A span recorded by native code: start and finish time. */
public class NativeSpan {
    private long startTime;
    private long finishTime;

    /** The span converted for the given parent; the native tracer is not available, so null. */
    public <T> T parseToSpan(Object parent) {
        return null;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }
}
