package device.register.core;

import android.content.Context;
import android.content.SharedPreferences;

import device.register.DeviceIdStorage;
import device.register.DeviceRegisterUtils;
import device.register.common.DeviceConstants;
import device.register.core.storage.ClearableStorage;

/**
 * The device's identifiers: the registered device id and install id (read by {@link #load()}
 * from the register's preferences) and the locally made ids of the identifier store.
 */
public final class DeviceStore {
    public final Context context;
    public final boolean flag;
    public final ClearableStorage storage;
    public String deviceId = "";
    public String installId = "";

    public DeviceStore(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
        this.storage = DeviceRegisterUtils.getStorage(context);
    }

    public void load() {
        SharedPreferences prefs = context.getSharedPreferences(DeviceConstants.devicePrefsName, Context.MODE_PRIVATE);
        deviceId = prefs.getString("device_id", "");
        installId = prefs.getString("install_id", "");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOpenUdid() {
        return ((DeviceIdStorage) storage).getOpenUdid();
    }
}
