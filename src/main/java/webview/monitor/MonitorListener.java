package webview.monitor;

import org.json.JSONObject;

/**
 * Adds flags of its own to the custom info of a monitor event before it is reported.
 */
public abstract interface MonitorListener {
  JSONObject appendFlags(String event, JSONObject customInfo);
}
