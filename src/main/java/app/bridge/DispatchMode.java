/*
 * Lists the two ways a call's callback can be dispatched; JsBridgeHandler compares a callback's
 * mode against SYNC.
 */
package app.bridge;

public enum DispatchMode {
    SYNC,
    ASYNC,
}
