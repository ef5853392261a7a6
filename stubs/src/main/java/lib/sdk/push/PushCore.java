/*
 * Stand-in for the push SDK's core (lib.sdk.push.PushCore): whether it was set up, and with what, and the
 * device info it was given (kept, never sent: push delivery is not available here). It is also the core
 * PushRuntimeHolder.coreProvider gives.
 */
package lib.sdk.push;

import java.util.concurrent.atomic.AtomicBoolean;

import app.sdk.pushkit.callback.PushCoreProvider;

/** The push SDK's state in this process. */
public final class PushCore implements PushCoreProvider {
    static final PushCore INSTANCE = new PushCore();

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Configuration configuration;
    public volatile String appId;
    public volatile String channel;
    public volatile String deviceId;

    public void updateDeviceInfo(String appId, String channel, String deviceId) {
        this.appId = appId;
        this.channel = channel;
        this.deviceId = deviceId;
    }

    public Object getEngine() {
        return PushEngine.sInstance;
    }
}
