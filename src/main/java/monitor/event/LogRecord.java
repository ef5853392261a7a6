/*
 * Holds a named JSON log entry and its timestamp, which EventBuffer replays through uploadLog.
 */
package monitor.event;

import org.json.JSONObject;

public class LogRecord {
   public String name;
   public JSONObject data;
   public long timestamp;
}
