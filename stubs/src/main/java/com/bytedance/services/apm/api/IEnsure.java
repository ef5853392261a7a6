/*
 * Stand-in for the maker's APM "ensure" service interface (com.bytedance.services.apm.api.IEnsure).
 */
package com.bytedance.services.apm.api;

/** Reports states the code should never reach, and swallowed exceptions. */
public interface IEnsure {
    void ensureNotReachHere(String message);

    void ensureNotReachHere(Throwable throwable);

    void ensureNotReachHere(Throwable throwable, String message);

    void reportLogException(Throwable throwable);
}
