/*
 * Creates transport calls. Constructing the factory adds one listener to ErrorHandler.listeners,
 * which copies the code and message of a TTNetException into the ErrorInfo and marks it handled.
 * Each new instance adds another such listener.
 */
package com.bytedance.rpc.transport;

import com.sdk.rpc.ErrorHandler;
import com.sdk.rpc.RequestInfo;
import com.sdk.rpc.transport.Call;
import com.sdk.rpc.transport.CallFactory;
import com.sdk.rpc.transport.impl.StreamResponse;
import com.sdk.net.http.client.impl.error.TTNetException;

public class TTNetTransportClientFactory implements CallFactory {

    public TTNetTransportClientFactory() {
        // Report TTNet failures with their error code and message
        ErrorHandler.ErrorListener errorListener = new ErrorHandler.ErrorListener() {
            @Override
            public void onError(Throwable t, ErrorHandler.ErrorInfo errorInfo) {
                // Throwables of any other type leave errorInfo unchanged.
                if (t instanceof TTNetException) {
                    TTNetException e = (TTNetException) t;
                    errorInfo.handled = true;
                    errorInfo.errorCode = e.errorCode;
                    errorInfo.errorMessage = e.getMessage();
                }
            }
        };
        ErrorHandler.listeners.add(errorListener);
    }

    @Override
    public Call createCall(RequestInfo requestInfo, boolean cdn) {
        // Every call is a new StreamResponse, and requestInfo and the cdn flag are not used.
        return new StreamResponse();
    }
}
