/*
 * Turns a RequestInfo into one blocking OkHttp POST and answers the successful reply as a
 * ResponseBody whose URL, stream and length come from the live OkHttp response. Each call builds a
 * client from one shared base with the request's own timeouts, copies the headers onto the
 * request, then sends the body under the request's content type.
 */
package com.sdk.rpc.transport.impl;

import com.sdk.net.http.client.impl.error.TTNetException;
import com.sdk.rpc.RequestInfo;
import com.sdk.rpc.transport.Call;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import request.ResponseBody;

/**
 * Part of the RPC SDK (com.sdk.rpc): a transport call over OkHttp that POSTs the request body
 * and answers the response body as a stream. A response with an error status fails with
 * TTNetException carrying the status.
 */
public final class StreamResponse implements Call {

    /**
     * Shared base client; newBuilder on each call keeps its connection pool and dispatcher, and
     * only the timeouts differ.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public ResponseBody execute(final RequestInfo requestInfo) throws IOException {
        // Both timeouts are in milliseconds, and in OkHttp 0 means no timeout.
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(requestInfo.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(requestInfo.readTimeout, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(requestInfo.url);
        // A null header map adds no headers; header() replaces an earlier value of the same name.
        if (requestInfo.headers != null) {
            for (Map.Entry<String, String> header : requestInfo.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        builder.post(okhttp3.RequestBody.create(MediaType.parse(requestInfo.contentType), requestInfo.body));
        final Response response = client.newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            // The response is closed here because no body is handed out on failure, so nothing
            // else would release the connection.
            response.close();
            throw new TTNetException(response.code(), "HTTP " + response.code() + " " + response.message() + " for " + requestInfo.url);
        }
        return new ResponseBody() {
            @Override
            public String getUrl() {
                return requestInfo.url;
            }

            @Override
            public InputStream openStream() {
                // Nothing here closes a successful response, so closing this stream is what frees
                // the connection.
                return response.body().byteStream();
            }

            @Override
            public long getContentLength() {
                // OkHttp gives -1 when the length is unknown.
                return response.body().contentLength();
            }
        };
    }
}
