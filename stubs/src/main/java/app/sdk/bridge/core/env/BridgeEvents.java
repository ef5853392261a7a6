/*
 * Stand-in for the maker's JS-bridge SDK entry point (named as the code names it,
 * app.sdk.bridge.core.env.BridgeEvents). No bridge SDK is set up in this app, so the configuration
 * is the default one: no context or host, compatible mode off, no debug logging.
 */
package app.sdk.bridge.core.env;

import app.sdk.bridge.core.BridgeConfig;

/** Gives the bridge configuration. */
public final class BridgeEvents {
    private static final BridgeConfig config = new BridgeConfig();

    private BridgeEvents() {
    }

    public static BridgeConfig getInstance() {
        return config;
    }
}
