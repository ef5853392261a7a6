/*
 * Stand-in for the maker's JS-bridge SDK configuration values (named as the code names it,
 * bridge.config.BridgeLazyConfig).
 */
package bridge.config;

/** Bridge configuration values: app id, version, device id, deployment, auth switch and native host. */
public class BridgeLazyConfig {
    public String aid;
    public String appVersion;
    public String deviceId;
    public String bridgeDeployment;
    public boolean authEnabled;
    public String nativeHost;
}
