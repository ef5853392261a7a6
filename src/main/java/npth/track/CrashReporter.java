/*
 * Sends named events through a crash-monitor SDK instance that is created on first use, after
 * filling the event params with common params from the configured provider. reportEvent2 does
 * nothing while NpthGlobals.context is null. Otherwise it merges the provider's params with
 * fallback values for aid, update_version_code, channel and app_version, and copies the result
 * into params. It then passes everything to the shared monitor from getCrashMonitor.
 */
package npth.track;

import com.bytedance.crash.MonitorCrash;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import npth.NpthGlobals;

public class CrashReporter {

    public static MonitorCrash crashMonitor;

    public static int state = -1;
    public static int count;

    /**
     * Builds the monitor once from NpthGlobals.context with fixed SDK arguments and the release
     * channel; later calls reuse the same instance.
     */
    public static MonitorCrash getCrashMonitor() {
        if (crashMonitor == null) {
            crashMonitor = MonitorCrash.initSDK(NpthGlobals.context, "2010", 3010690L, "3.1.6", "");
            crashMonitor.config().setChannel("release");
        }
        return crashMonitor;
    }

    public static void reportEvent2(String eventName, JSONObject params, JSONObject reportParams) {
        if (NpthGlobals.context == null) {
            return;
        }

        if (params == null) {
            params = new JSONObject();
        }

        // Provider values that are missing or empty take these defaults, so a channel of ""
        // becomes "unknown"; provider keys not listed here pass through unchanged.
        final Map<String,String> merged = merge(
                NpthGlobals.getConfig().paramsProvider.getCommonParams(),
                "aid",
                "4444",
                "update_version_code",
                "000000",
                "channel",
                "unknown",
                "app_version",
                "0.0.0"
        );

        // A failing put is swallowed, so the event is still reported with whatever entries were
        // copied before it.
        try {
            for (final Map.Entry<String, String> entry : merged.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        } catch (final Throwable ignored) {
        }

        getCrashMonitor().reportEvent(eventName, 1, params, reportParams, null);
    }

    /**
     * A copy of the params with a default put in for each key that is missing or empty; the
     * defaults come as key, value pairs. A null params map gives the defaults alone.
     */
    public static Map<String, String> merge(Map<String, ?> params, String... defaults) {
        Map<String, String> merged = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Values are turned into strings, but null stays null so that the default loop
                // below replaces it.
                merged.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        // Reads the defaults two at a time; a trailing key with no value is ignored because i + 1
        // must stay in range.
        for (int i = 0; i + 1 < defaults.length; i += 2) {
            String value = merged.get(defaults[i]);
            if (value == null || value.isEmpty()) {
                merged.put(defaults[i], defaults[i + 1]);
            }
        }
        return merged;
    }

}
