package device.register.core;

import android.os.Bundle;

import device.register.DeviceRegisterManager;

/**
 * The device register's sync switch and the app's config listener. Registering the device with
 * the server is not available here, so reported bundles are dropped.
 */
public final class RegisterEvents {
    public static volatile boolean running;
    public static DeviceRegisterManager.RegisterListener configProvider;

    private RegisterEvents() {
    }

    public static void reportBundle(Bundle bundle) {
    }

    public static void setConfigProvider(DeviceRegisterManager.RegisterListener listener) {
        configProvider = listener;
    }

    public static void start() {
        running = true;
    }

    public static void stop() {
        running = false;
    }
}
