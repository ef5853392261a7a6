/*
 * Stand-in for the maker's network stack promise (com.ttnet.org.chromium.base.Promise).
 */
package com.ttnet.org.chromium.base;

/** Promise helpers: a(e) is the default handler of an unhandled rejection, which throws. */
public final class Promise {
    private Promise() {
    }

    /** Throws the rejection reason as an unchecked exception. */
    public static void a(Exception reason) {
        throw new IllegalStateException("Unhandled Promise rejection", reason);
    }
}
