package com.sdk.rpc.serialize;

/**
 * Part of the RPC SDK (com.sdk.rpc): reads one response body into the response message.
 */
public interface Deserializer {

    Object deserialize() throws Exception;
}
