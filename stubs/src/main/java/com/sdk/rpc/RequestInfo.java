/*
 * Stand-in for the RPC SDK's transport request (com.sdk.rpc.RequestInfo): what a transport call
 * sends over HTTP.
 */
package com.sdk.rpc;

import java.util.Map;

/** One HTTP POST as the transport sends it. Timeouts are in milliseconds. */
public final class RequestInfo {
    public final String url;
    public final Map<String, String> headers;
    public final byte[] body;
    public final String contentType;
    public final long connectTimeout;
    public final long readTimeout;

    public RequestInfo(String url, Map<String, String> headers, byte[] body, String contentType,
                       long connectTimeout, long readTimeout) {
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}
