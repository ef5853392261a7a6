/*
 * Stamps a JSON payload with its log type and sends the payload's text on the "monitorCommonLog"
 * channel when run; a null payload sends nothing.
 */
package app.monitor.report;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonLogTask implements Runnable {
    public final boolean debug;
    public final String logType;
    public final JSONObject payload;

    @Override // java.lang.Runnable
    public void run() {
        String logType = this.logType;
        JSONObject payload = this.payload;
        if (payload != null) {
            try {
                // This writes into the caller's payload object itself. If put fails, the exception
                // is dropped and the payload is still sent.
                payload.put("log_type", logType);
            } catch (JSONException unused) {
            }
        } else {
            payload = null;
        }
        if (payload != null) {
            EventDispatcher.send("monitorCommonLog", payload.toString());
        }
    }

    public CommonLogTask(String logType, JSONObject payload, boolean debug) {
        this.logType = logType;
        this.payload = payload;
        this.debug = debug;
    }
}
