/*
 * Stand-in for the crash SDK's runtime crash configuration, under the renamed package the code uses (app.sdk.npth.runtime.config.CrashConfig).
 */
package app.sdk.npth.runtime.config;

/** The crash SDK's runtime switches; enabled is off in this build. */
public class CrashConfig {
    private static final CrashConfig instance = new CrashConfig();

    public boolean enabled;

    public static CrashConfig getInstance() {
        return instance;
    }
}
