package app.gecko.init;

import android.content.Context;

import com.bytedance.common.utility.Logger;

import app.common.result.DeviceIdListener;

/**
 * Starts the web page monitor once the device id is known. Monitor upload is not available here,
 * so the start is only logged.
 */
public final class MonitorInit implements DeviceIdListener {
    public final Context context;

    public MonitorInit(Context context) {
        this.context = context;
    }

    @Override
    public void onDeviceIdLoaded(String deviceId) {
        Logger.i("WebXInit", "web monitor upload is not available, device id: " + deviceId);
    }
}
