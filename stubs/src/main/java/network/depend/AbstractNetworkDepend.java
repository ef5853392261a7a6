/*
 * Stand-in for the network stack's (TTNet's) dependency base class, which the app extends to tell
 * the network stack about itself.
 */
package network.depend;

/** What the network stack asks of the app: ids, versions, monitor events and the default domain config. */
public abstract class AbstractNetworkDepend {
    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getChannel();

    public abstract String getDeviceId();

    public abstract String getIId();

    public abstract String getUserId();

    public abstract String getVersionCode();

    public abstract String getVersionName();

    public abstract String getUpdateVersionCode();

    public abstract String getManifestVersionCode();

    public abstract String getOpenUdid();

    public abstract void sendAppMonitorEvent(String content, String type);

    public abstract boolean loggerDebug();

    public abstract String getGetDomainDefaultJSON();
}
