package com.sdk.rpc.transport;

import com.sdk.rpc.RequestInfo;

import java.io.IOException;

import request.ResponseBody;

/**
 * Part of the RPC SDK (com.sdk.rpc): one transport exchange.
 */
public interface Call {

    /** Sends requestInfo and answers the body of a successful response. */
    ResponseBody execute(RequestInfo requestInfo) throws IOException;
}
