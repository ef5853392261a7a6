package app.monitor.report;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExceptionLogTask implements Runnable {
    public final String logType;
    public final JSONObject payload;

    @Override
    public void run() {
        String str = this.logType;
        JSONObject jSONObject = this.payload;
        // A single clock read feeds both timestamp and crash_time, so the two always match.
        long currentTimeMillis = System.currentTimeMillis();
        if (jSONObject != null) {
            // The caller's payload is changed in place. A JSONException skips the remaining puts,
            // but the partly filled object is still sent.
            try {
                jSONObject.put("timestamp", currentTimeMillis);
                jSONObject.put("crash_time", currentTimeMillis);
                jSONObject.put("is_main_process", AppInfo.isMainProcess());
                jSONObject.put("process_name", AppInfo.getProcessName());
                jSONObject.put("log_type", str);
                // Use the recorded launch time only when it is set and not later than the start time
                long j = AppInfo.appLaunchTime;
                if (j > AppInfo.getStartTime() || j == 0) {
                    j = AppInfo.getStartTime();
                }
                jSONObject.put("app_launch_start_time", j);
            } catch (JSONException unused) {
            }
        } else {
            jSONObject = null;
        }
        // A null payload sends nothing.
        if (jSONObject != null) {
            EventDispatcher.send("monitorExceptionLog", jSONObject.toString());
        }
    }

    public ExceptionLogTask(String str, JSONObject jSONObject) {
        this.logType = str;
        this.payload = jSONObject;
    }
}
