/*
 * Stand-in for the push SDK's core, under the renamed package the code uses (app.sdk.pushkit.PushCore).
 * Push delivery is not part of this build.
 */
package app.sdk.pushkit;

import app.sdk.pushkit.callback.PushCoreProvider;

/** The push SDK's core; the device info it is given is kept but never sent anywhere. */
public class PushCore implements PushCoreProvider {
    public volatile String appId;
    public volatile String channel;
    public volatile String deviceId;

    public void updateDeviceInfo(String appId, String channel, String deviceId) {
        this.appId = appId;
        this.channel = channel;
        this.deviceId = deviceId;
    }
}
