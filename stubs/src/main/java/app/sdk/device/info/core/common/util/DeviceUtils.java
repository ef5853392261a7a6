/*
 * Stand-in for the device-info SDK's helper, under the renamed package the code uses
 * (app.sdk.device.info.core.common.util.DeviceUtils).
 */
package app.sdk.device.info.core.common.util;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** Reads the plain facts about the device that the settings SDK sends along. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Brand, model and OS version of this device; the context is not needed for these. */
    public static Map<String, String> getDeviceInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("device_brand", Build.BRAND);
        info.put("device_model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        return info;
    }
}
