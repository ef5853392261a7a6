/*
 * Stand-in for the RPC SDK's error handler (com.sdk.rpc.ErrorHandler): lets transports turn their
 * own failures into an error code and message.
 */
package com.sdk.rpc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Runs every registered listener over a failed call's throwable. */
public final class ErrorHandler {
    /** Static and shared by all clients; listeners are never removed. */
    public static final List<ErrorListener> listeners = new CopyOnWriteArrayList<>();

    private ErrorHandler() {
    }

    /** Gives the throwable to every listener and returns what they filled in. */
    public static ErrorInfo handle(Throwable t) {
        ErrorInfo errorInfo = new ErrorInfo();
        for (ErrorListener listener : listeners) {
            listener.onError(t, errorInfo);
        }
        return errorInfo;
    }

    /** Fills in errorInfo for the failures it knows. */
    public interface ErrorListener {
        void onError(Throwable t, ErrorInfo errorInfo);
    }

    /** A failure's code and message; handled stays false when no listener knew the throwable. */
    public static final class ErrorInfo {
        public boolean handled;
        public int errorCode;
        public String errorMessage;
    }
}
