/*
 * Says whether a bridge method runs synchronously or asynchronously; each BridgeMethodInfo holds
 * one value.
 */
package app.bridge;

public enum ThreadMode {
    SYNC,
    ASYNC,
}
