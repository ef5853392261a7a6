/*
 * Lazily fetches the system BatteryManager and caches it in a public static field shared by all
 * callers.
 */
package device.util;

import android.content.Context;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryHelper {
    static {
        new IntentFilter("android.intent.action.BATTERY_CHANGED");
    }

    public static BatteryManager batteryManager;

    public static BatteryManager getBatteryManager(Context context) {
        // Once the field is set, the cached manager is returned without using the context passed
        // in.
        if (batteryManager == null) {
            synchronized (BatteryHelper.class) {
                if (batteryManager == null) {
                    batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                }
            }
        }
        return batteryManager;
    }
}
