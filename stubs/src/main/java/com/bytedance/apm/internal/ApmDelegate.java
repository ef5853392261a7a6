/*
 * Stand-in for the maker's APM SDK core (com.bytedance.apm.internal.ApmDelegate).
 * APM is not available here: no monitor switch is on.
 */
package com.bytedance.apm.internal;

/** APM core; ApmDelegate.h.a is the instance. */
public final class ApmDelegate {
    private ApmDelegate() {
    }

    /** Holder of the instance. */
    public static final class h {
        public static final ApmDelegate a = new ApmDelegate();

        private h() {
        }
    }

    /** Whether the named monitor switch is on; always false here. */
    public boolean c(String serviceName) {
        return false;
    }
}
