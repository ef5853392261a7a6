/*
 * Sends the app id, channel and device id to the push core while holding the monitor's lock, so
 * concurrent calls do not interleave.
 */
package push.init;

import app.log.send.AppLogConfig;
import device.register.DeviceRegisterManager;
import lib.sdk.push.PushCore;
import lib.sdk.push.PushRuntimeHolder;
import app.sdk.pushkit.callback.PushCoreProvider;

public final class PushMonitor {
    public static final PushMonitor INSTANCE = new PushMonitor();

    public final void reportDeviceInfo() {
        synchronized (this) {
            String appId = AppLogConfig.getAppId();
            String channel = AppLogConfig.getChannel();
            // The device id is read only once AppLogConfig.initConfig is set; before that, null is
            // passed.
            String deviceId = AppLogConfig.initConfig != null ? DeviceRegisterManager.getClientUdid() : null;
            PushCoreProvider provider = PushRuntimeHolder.coreProvider;
            ((PushCore) provider).updateDeviceInfo(appId, channel, deviceId);
        }
    }
}
