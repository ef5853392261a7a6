/*
 * Once a device id is loaded, logs and queues PushDeferredInitTask on TaskExecutor. The id
 * argument itself is ignored, because PushMonitor reads the id on its own.
 */
package push.init;

import com.bytedance.common.utility.Logger;

import app.common.result.DeviceIdListener;
import app.sdk.thread.pool.executor.TaskExecutor;

public final class DeviceIdCallback implements DeviceIdListener {
    @Override
    public void onDeviceIdLoaded(String str) {
        Logger.i("PushSdkInitHelper", "initPushSDKDeferred, onDeviceIdGet");
        TaskExecutor.execute(PushDeferredInitTask.INSTANCE);
    }
}
