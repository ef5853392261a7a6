/*
 * Process-wide maps from a key to its upload listener and to its report config; reportEvent hands
 * a JSON string to that key's uploader.
 */
package app.monitor.settings;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class MonitorRegistry {

    public static final ConcurrentHashMap<String, ReportListener> listenersByKey = new ConcurrentHashMap();

    public static final ConcurrentHashMap<String, ReportConfig> settingsByKey = new ConcurrentHashMap();


    public static boolean reportEvent(String key, String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        // The stored config is cast to MonitorSettings to reach its reporter; an empty json has
        // already returned false by this point.
        MonitorSettings settings = (MonitorSettings) settingsByKey.get(key);
        return settings.reporter.sendLog(json);
    }


    public static ReportListener getListener(String key) {
        return listenersByKey.get(key);
    }





}
