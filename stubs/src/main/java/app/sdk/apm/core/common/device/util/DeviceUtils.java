/*
 * Stand-in for the APM (performance monitoring) SDK's device check, under the name the code uses
 * (app.sdk.apm.core.common.device.util.DeviceUtils). Every device qualifies: the monitor is then set
 * up once the device id is known, and the stand-in monitor agent (f.b.c.b) takes its configuration
 * and uploads nothing.
 */
package app.sdk.apm.core.common.device.util;

import android.content.Context;

/** Whether the APM SDK turns its monitoring on for this device. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Always true. */
    public static boolean shouldEnableMonitor(Context context) {
        return true;
    }
}
