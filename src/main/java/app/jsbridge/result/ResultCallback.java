/*
 * Marker type for call results, implemented by BridgeError and NoOpCallback.
 */
package app.jsbridge.result;

public interface ResultCallback {

}
