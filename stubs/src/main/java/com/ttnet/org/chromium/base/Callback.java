/*
 * Stand-in for the maker's network stack base interface (com.ttnet.org.chromium.base.Callback).
 */
package com.ttnet.org.chromium.base;

/** Receives one result. */
public interface Callback<T> {
    void onResult(T result);
}
