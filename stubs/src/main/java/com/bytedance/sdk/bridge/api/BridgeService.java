/*
 * Stand-in for the maker's JS-bridge SDK service interface (com.bytedance.sdk.bridge.api.BridgeService).
 */
package com.bytedance.sdk.bridge.api;

import app.sdk.bridge.core.BridgeLazyConfig;

/** Host service of the JS bridge: supplies its lazily built configuration. */
public interface BridgeService {
    BridgeLazyConfig initBridgeLazyConfig();
}
