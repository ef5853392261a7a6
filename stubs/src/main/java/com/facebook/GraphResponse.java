/*
 * Stand-in for the Facebook SDK's Graph response (com.facebook.GraphResponse).
 */
package com.facebook;

/** Response of a Graph request: here always an error (the Graph API is not available). */
public final class GraphResponse {
    private final FacebookException error;

    public GraphResponse(FacebookException error) {
        this.error = error;
    }

    /** The error, or null on success. */
    public FacebookException getError() {
        return error;
    }
}
