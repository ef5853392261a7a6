/*
 * Stand-in for the share SDK's global configuration (ext.SdkConfig).
 */
package ext;

/** The app id the share SDK reports with. */
public final class SdkConfig {
    public static String appId;

    private SdkConfig() {
    }
}
