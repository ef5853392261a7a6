/*
 * Stand-in for the RPC SDK's call description (com.sdk.rpc.Request): one backend call, as a
 * generated service method hands it to the RPC client.
 */
package com.sdk.rpc;

import java.lang.reflect.Type;

/** One RPC call: the backend path, the request message, and the types the caller expects back. */
public final class Request {
    /** Path below the client's base URL. */
    public final String path;
    /** The request message. */
    public final Object body;
    /** What the service method returns (for example an Observable); picks the result adapter. */
    public final Type returnType;
    /** The response message type the answer is decoded into. */
    public final Type responseType;

    public Request(String path, Object body, Type returnType, Type responseType) {
        this.path = path;
        this.body = body;
        this.returnType = returnType;
        this.responseType = responseType;
    }
}
