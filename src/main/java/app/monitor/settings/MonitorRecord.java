/*
 * Pairs an integer eventType with a JSON response, the type ReportListener.upload returns.
 */
package app.monitor.settings;

import org.json.JSONObject;

public class MonitorRecord {
    public int eventType;

    public JSONObject response;
}
