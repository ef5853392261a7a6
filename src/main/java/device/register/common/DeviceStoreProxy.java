package device.register.common;

import app.log.AppContext;

import device.register.core.DeviceStore;

import java.util.Map;

/**
 * What the device register was told about the app (app id, app context, channel, test mode),
 * its store, and the identifiers saved before a migration cleared them.
 */
public final class DeviceStoreProxy {
    public static DeviceStore deviceStore;
    public static Map<String, String> migrateSnapshot;
    public static String appId;
    public static AppContext appContext;
    public static String channel;
    public static boolean testMode;

    private DeviceStoreProxy() {
    }

    public static void setTest(boolean test) {
        testMode = test;
    }
}
