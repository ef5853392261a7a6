/*
 * Stand-in for the maker's network library's HTTP error (com.sdk.net.http.client.impl.error.TTNetException):
 * a call the server answered with an error status.
 */
package com.sdk.net.http.client.impl.error;

import java.io.IOException;

/** A failed HTTP exchange; errorCode is the HTTP status. */
public class TTNetException extends IOException {
    public final int errorCode;

    public TTNetException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
