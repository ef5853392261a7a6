package npth.track;

import com.bytedance.crash.MonitorCrash;

import java.util.Map;

import org.json.JSONObject;

import npth.NpthGlobals;

public class CrashReporter {

    public static MonitorCrash crashMonitor;

    public static int state = -1;
    public static int count;

    /**
     * Created once on first call, with its channel set to "release".
     */
    public static MonitorCrash getCrashMonitor() {
        if (crashMonitor == null) {
            crashMonitor = MonitorCrash.initSDK(NpthGlobals.context, "2010", 3010690L, "3.1.6", "");
            crashMonitor.config().setChannel("release");
        }
        return crashMonitor;
    }

    public static void reportEvent2(String eventName, JSONObject params, JSONObject reportParams) {
        // Without a context nothing is reported.
        if (NpthGlobals.context == null) {
            return;
        }

        // A null params gets a fresh object so the merged entries have somewhere to go.
        if (params == null) {
            params = new JSONObject();
        }

        final Map<String,String> merged = GestureAdapter.merge(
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

        try {
            // JSONObject.put replaces an existing key, so merged values win over caller values; a
            // failing put silently ends the copy.
            for (final Map.Entry<String, String> entry : merged.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        } catch (final Throwable ignored) {
        }

        getCrashMonitor().reportEvent(eventName, 1, params, reportParams, null);
    }

}
