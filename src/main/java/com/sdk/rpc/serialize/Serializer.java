package com.sdk.rpc.serialize;

/**
 * Part of the RPC SDK (com.sdk.rpc): writes one request message as a request body.
 */
public interface Serializer {

    /** The body bytes for a call to url. */
    byte[] serialize(String url);

    /** The Content-Type of those bytes. */
    String getContentType();
}
