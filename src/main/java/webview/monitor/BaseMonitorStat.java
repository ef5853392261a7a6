/*
 * Base for the monitor stats: it keeps the MonitorContext shared with its subclasses and funnels
 * every report through reportStatus to MonitorLog. Subclasses override only the WebViewCallback
 * hooks they need, since the rest are inherited as no-ops.
 */
package webview.monitor;

import app.lib.web.kit.webview.log.MonitorLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMonitorStat extends WebViewCallback.EmptyWebViewCallback
{
  public MonitorContext monitorContext;
  
  public BaseMonitorStat(MonitorContext monitorContext)
  {
    this.monitorContext = monitorContext;
  }
  
  /**
   * Stat subclasses pass their category, metric and extra objects as adapter, detail and state.
   */
  public void reportStatus(String serviceName, String status, JSONObject adapter, JSONObject detail, JSONObject state)
    throws JSONException
  {
    // Each null object becomes an empty JSONObject, so MonitorLog.report never receives null.
    if (adapter == null) {
      adapter = new JSONObject();
    }
    if (detail == null) {
      detail = new JSONObject();
    }
    if (state == null) {
      state = new JSONObject();
    }
    MonitorContext context = this.monitorContext;
    if (context != null) {
      // The context is only checked to be a session here
      MonitorSession session = (MonitorSession) context;
    }
    // This writes the status into the caller's adapter object, so that object is changed after the
    // call.
    adapter.put("status", status);
    MonitorLog.report(serviceName, adapter, detail, state);
  }
  
  @Override
  public boolean shouldReport()
  {
    MonitorContext context = this.monitorContext;
    // If the context is not null and is not a MonitorSession, the cast throws ClassCastException.
    // In every other case the result is true.
    if (context != null) {
      MonitorSession session = (MonitorSession) context;
    }
    return true;
  }
}
