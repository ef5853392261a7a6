package app.lib.device.core.info.check.util;

import android.content.Context;
import android.os.Build;

/**
 * Device checks made before the applog starts.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether the applog can run on this device: a context is given and the system is at least API 21. */
    public static boolean isSupported(Context context) {
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
