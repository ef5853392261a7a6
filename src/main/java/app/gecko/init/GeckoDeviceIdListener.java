package app.gecko.init;

import android.content.Context;

import com.bytedance.common.utility.Logger;

import app.common.result.DeviceIdListener;

/**
 * Starts the offline-package (Gecko) client once the device id is known. Offline packages are
 * downloaded from the maker's package service, which is not available here, so only the start is
 * logged and web pages load their resources from the network.
 */
public final class GeckoDeviceIdListener implements DeviceIdListener {
    public final Context context;

    public GeckoDeviceIdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDeviceIdLoaded(String deviceId) {
        Logger.i("GeckoInit", "offline packages are not available, device id: " + deviceId);
    }
}
