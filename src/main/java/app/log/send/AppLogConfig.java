package app.log.send;

/**
 * Settings and identity of the app-log (analytics) service. The device id is the one the log
 * server hands out when the device registers; registration is not available here, so there is
 * none.
 */
public final class AppLogConfig {

    private AppLogConfig() {
    }

    /** The registered device id, or null while the device is not registered. */
    public static String getDeviceId() {
        return null;
    }
}
