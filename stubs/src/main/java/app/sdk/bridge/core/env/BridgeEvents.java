/*
 * Stand-in for the maker's JS-bridge SDK entry point (named as the code names it,
 * app.sdk.bridge.core.env.BridgeEvents). The app hands the configuration its application context
 * when it initialises the bridge at start-up; otherwise it is the default one: no host, compatible mode
 * off, no debug logging.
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
