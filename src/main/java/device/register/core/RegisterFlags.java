package device.register.core;

/**
 * Whether the device register has been initialised in this process.
 */
public final class RegisterFlags {
    public static volatile boolean initialized;

    private RegisterFlags() {
    }
}
