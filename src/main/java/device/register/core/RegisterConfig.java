package device.register.core;

/**
 * Settings of the device registration: whether it started from an activity, the flag the app
 * set, and the hosts it registers with.
 */
public final class RegisterConfig {
    public static boolean fromActivity;
    public static boolean flag;
    public static String[] hostList;

    private RegisterConfig() {
    }
}
