package app.monitor.report;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonLogTask implements Runnable {
    public final boolean debug;
    public final String logType;
    public final JSONObject payload;

    @Override // java.lang.Runnable
    public void run() {
        String str = this.logType;
        JSONObject jSONObject = this.payload;
        if (jSONObject != null) {
            // log_type is written into the caller's payload in place; if the put fails, the
            // payload is still sent.
            try {
                jSONObject.put("log_type", str);
            } catch (JSONException unused) {
            }
        } else {
            jSONObject = null;
        }
        // A null payload sends nothing.
        if (jSONObject != null) {
            EventDispatcher.send("monitorCommonLog", jSONObject.toString());
        }
    }

    public CommonLogTask(String str, JSONObject jSONObject, boolean z2) {
        this.logType = str;
        this.payload = jSONObject;
        this.debug = z2;
    }
}
