package com.sdk.rpc.transport;

import com.sdk.rpc.RequestInfo;

/**
 * Part of the RPC SDK (com.sdk.rpc): the transport, making one call per request.
 */
public interface CallFactory {

    /** A call for requestInfo; cdn asks for a CDN-served exchange. */
    Call createCall(RequestInfo requestInfo, boolean cdn);
}
