/*
 * Stand-in for the maker's JS-bridge SDK lazy configuration (named as the code names it,
 * app.sdk.bridge.core.BridgeLazyConfig): returned by BridgeService.initBridgeLazyConfig().
 */
package app.sdk.bridge.core;

/** The bridge's lazily supplied configuration. */
public class BridgeLazyConfig {
    public bridge.config.BridgeLazyConfig config;
}
