package device.register.common;

/**
 * Names of the preference files the device register keeps its values in: the registered ids
 * (device id, install id) in one, the locally made ids (open udid, client udid) in the other.
 */
public final class DeviceConstants {
    public static final String devicePrefsName = "device_register";

    private DeviceConstants() {
    }

    public static String getPrefsName() {
        return "device_register_ids";
    }
}
