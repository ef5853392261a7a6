/*
 * Stand-in for the maker's APM instrumentation agent (com.bytedance.apm.agent.v2.instrumentation.ActivityAgent).
 * Page-trace reports are accepted and dropped: no APM upload here.
 */
package com.bytedance.apm.agent.v2.instrumentation;

/** Receives the activity lifecycle trace points the instrumented screens report; drops them. */
public final class ActivityAgent {
    private ActivityAgent() {
    }

    /** Trace point of an activity method (class name, method name, whether it starts or ends). */
    public static void onTrace(String className, String methodName, boolean isStart) {
    }
}
