package device.register;

import android.content.Context;
import android.text.TextUtils;

import device.register.common.DeviceConstants;
import device.register.core.storage.ClearableStorage;

/**
 * The one identifier store of the process, and whether the device has a registered device id.
 */
public final class DeviceRegisterUtils {
    private static DeviceIdStorage storage;

    private DeviceRegisterUtils() {
    }

    public static synchronized ClearableStorage getStorage(Context context) {
        if (storage == null) {
            // The register's ready flag is never raised in this build, so the store starts not ready.
            storage = new DeviceIdStorage(context, false);
        }
        return storage;
    }

    public static boolean isRegistered(Context context) {
        return !TextUtils.isEmpty(context.getSharedPreferences(DeviceConstants.devicePrefsName, Context.MODE_PRIVATE)
                .getString("device_id", null));
    }
}
