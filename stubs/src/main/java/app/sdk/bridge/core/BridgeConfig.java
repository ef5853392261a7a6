/*
 * Stand-in for the maker's JS-bridge SDK configuration (named as the code names it,
 * app.sdk.bridge.core.BridgeConfig).
 */
package app.sdk.bridge.core;

import android.content.Context;

/**
 * How the bridge runs: the application context, the host its privilege configuration is fetched
 * from, whether the compatible (privilege-checking) mode is on and whether it logs for debugging.
 */
public class BridgeConfig {
    public Context context;
    public String host = "";
    public boolean enabled;
    public Boolean debug = Boolean.FALSE;

    public boolean isEnabled() {
        return this.enabled;
    }

    public Boolean isDebug() {
        return this.debug;
    }
}
