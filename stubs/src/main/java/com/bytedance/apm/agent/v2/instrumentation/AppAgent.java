/*
 * Stand-in for the maker's APM instrumentation agent (com.bytedance.apm.agent.v2.instrumentation.AppAgent).
 * Start-up trace points of the application class are accepted and dropped: no APM upload here.
 */
package com.bytedance.apm.agent.v2.instrumentation;

/** Receives the trace points the instrumented application class reports; drops them. */
public final class AppAgent {
    private AppAgent() {
    }

    /** Trace point of an application method (method name, whether it starts or ends). */
    public static void onTrace(String methodName, boolean isStart) {
    }
}
