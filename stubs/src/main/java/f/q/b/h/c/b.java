/*
 * Stand-in for the maker's analytics/device-register SDK, under the short name the code uses (f.q.b.h.c.b).
 * Gives a stable device id and install id: random UUIDs created once and kept in the application's
 * SharedPreferences ("device_register"), or for the process when no application is reachable.
 */
package f.q.b.h.c;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.UUID;

/** Device registration: r() device id, o() install id; M is the registration server base URL. */
public final class b {
    /** Base URL of the device-register service, set by the app. */
    public static volatile String M;

    private static String deviceId;
    private static String installId;

    private b() {
    }

    /** Hook for analytics events; implemented by the app. */
    public interface j {
    }

    /** The device id. */
    public static synchronized String r() {
        if (deviceId == null) {
            deviceId = stored("device_id");
        }
        return deviceId;
    }

    /** The install id. */
    public static synchronized String o() {
        if (installId == null) {
            installId = stored("install_id");
        }
        return installId;
    }

    private static String stored(String key) {
        SharedPreferences prefs = prefs();
        String value = prefs != null ? prefs.getString(key, null) : null;
        if (value == null || value.isEmpty()) {
            value = UUID.randomUUID().toString().replace("-", "");
            if (prefs != null) {
                prefs.edit().putString(key, value).apply();
            }
        }
        return value;
    }

    private static SharedPreferences prefs() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application
                    ? ((Application) app).getSharedPreferences("device_register", Application.MODE_PRIVATE) : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
