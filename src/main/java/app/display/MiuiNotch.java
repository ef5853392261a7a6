/*
 * Detects a notched display on MIUI by reading the ro.miui.notch system property through
 * reflection on android.os.SystemProperties. The property is read again on every call.
 */
package app.display;

import java.lang.reflect.Method;

public class MiuiNotch {

    public static boolean notchDetected = false;
    public static boolean notchChecked = false;
    public static float notchHeight = 0f;

    public static boolean isMiuiNotch() {
        boolean ret = false;
        Class<?> SystemProperties = null;
        try {
            SystemProperties = Class.forName("android.os.SystemProperties");
            // getInt(key, default) returns the default of 0 when the property is unset, which
            // counts as no notch.
            Method getInte = SystemProperties.getMethod("getInt", new Class[]{String.class, int.class});
            int isNotch = (int) getInte.invoke(SystemProperties, new Object[]{"ro.miui.notch", 0});
            if (isNotch == 1) {
                ret = true;
            } else {
                ret = false;
            }
        } catch (Exception e) {
            // Any reflection failure, such as the class or method being unavailable, leaves ret
            // false.
            e.printStackTrace();
        }
        return ret;
    }
}
