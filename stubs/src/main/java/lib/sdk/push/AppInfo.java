/*
 * Stand-in for the push SDK's app description (lib.sdk.push.AppInfo).
 */
package lib.sdk.push;

/** What the push SDK is told about the app. */
public final class AppInfo {
    public int aid;
    public String appName;
    public String channel;
    public int updateVersionCode;
    public int versionCode;
    public String versionName;

    @Override
    public String toString() {
        return "AppInfo{aid=" + aid + ", appName=" + appName + ", channel=" + channel
                + ", versionCode=" + versionCode + ", updateVersionCode=" + updateVersionCode
                + ", versionName=" + versionName + "}";
    }
}
