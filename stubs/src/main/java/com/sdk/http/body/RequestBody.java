/*
 * Stand-in for the maker's HTTP client request body (com.sdk.http.body.RequestBody).
 */
package com.sdk.http.body;

/** A request body: its content type and bytes. */
public final class RequestBody {
    public final String contentType;
    public final byte[] content;

    public RequestBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }
}
