/*
 * When run, stamps a JSON exception payload with the current time, process details, log type and
 * launch time, then sends its text as "monitorExceptionLog"; a null payload sends nothing.
 */
package app.monitor.report;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExceptionLogTask implements Runnable {
    public final String logType;
    public final JSONObject payload;

    @Override
    public void run() {
        String logType = this.logType;
        JSONObject payload = this.payload;
        // One clock read feeds both timestamp and crash_time, so the two always match.
        long currentTimeMillis = System.currentTimeMillis();
        if (payload != null) {
            // A JSONException stops the remaining puts, yet the partly filled payload is still
            // sent.
            try {
                payload.put("timestamp", currentTimeMillis);
                payload.put("crash_time", currentTimeMillis);
                payload.put("is_main_process", AppInfo.isMainProcess());
                payload.put("process_name", AppInfo.getProcessName());
                payload.put("log_type", logType);
                // Use the recorded launch time only when it is set and not later than the start time
                long launchTime = AppInfo.appLaunchTime;
                // Example: with a start time of 4000, a launchTime of 0 or 5000 becomes 4000,
                // while 3000 stays 3000.
                if (launchTime > AppInfo.getStartTime() || launchTime == 0) {
                    launchTime = AppInfo.getStartTime();
                }
                payload.put("app_launch_start_time", launchTime);
            } catch (JSONException unused) {
            }
        } else {
            payload = null;
        }
        if (payload != null) {
            EventDispatcher.send("monitorExceptionLog", payload.toString());
        }
    }

    public ExceptionLogTask(String logType, JSONObject payload) {
        this.logType = logType;
        this.payload = payload;
    }
}
