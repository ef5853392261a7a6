package app.display;

import java.lang.reflect.Method;

/**
 * What is known about the screen notch (cutout) of this device: whether it was checked yet,
 * whether there is one and its height in px. Dialogs fill it in on first use.
 */
public final class NotchHelper {
    public static boolean checked;
    public static boolean hasNotch;
    public static int notchHeight;

    private NotchHelper() {
    }

    /** Xiaomi devices report a notch through the system property ro.miui.notch = 1. */
    public static boolean hasXiaomiNotch() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method getInt = properties.getMethod("getInt", String.class, int.class);
            return ((Integer) getInt.invoke(null, "ro.miui.notch", 0)) == 1;
        } catch (Throwable t) {
            return false;
        }
    }
}
