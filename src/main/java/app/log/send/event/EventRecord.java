package app.log.send.event;

import org.json.JSONObject;

/**
 * One recorded analytics event: its name, params and when it happened.
 */
public class EventRecord {
    public String event;
    public JSONObject params;
    public long timestamp;
}
