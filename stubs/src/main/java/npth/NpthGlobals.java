/*
 * Stand-in for the crash SDK's global state, under the renamed package the code uses (npth.NpthGlobals).
 * Filled by com.bytedance.crash.Npth.init.
 */
package npth;

import android.content.Context;

import com.bytedance.crash.runtime.ConfigManager;

/** The crash SDK's application context and runtime configuration. */
public final class NpthGlobals {
    /** The application context (null before Npth.init). */
    public static volatile Context context;
    /** The runtime configuration. */
    public static final ConfigManager config = new ConfigManager();

    private NpthGlobals() {
    }

    public static ConfigManager getConfig() {
        return config;
    }
}
