/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.common.api.Status.
 */
package com.google.android.gms.common.api;

import java.io.Serializable;

/** Result status of a Play services call (found in broadcast extras). */
public final class Status implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
