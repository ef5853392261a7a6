/*
 * Declares no methods, so it serves only as a marker type.
 */
package bridge.listener;

public interface BridgeListener {
}
