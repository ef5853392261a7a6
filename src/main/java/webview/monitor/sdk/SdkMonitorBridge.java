/*
 * Adapter that implements SdkBridge by passing every call straight to the wrapped Uploader. Only
 * the service switch lookup adds anything, which is a log line.
 */
package webview.monitor.sdk;

import monitor.event.Uploader;
import app.lib.web.kit.webview.log.MonitorLog;
import webview.monitor.SdkBridge;

import org.json.JSONObject;

public class SdkMonitorBridge
  implements SdkBridge
{
  /**
   * Static slot for a shared bridge. No code here assigns it.
   */
  public static SdkMonitorBridge instance;
  public final Uploader sdk;
  
  public SdkMonitorBridge(Uploader uploader)
  {
    sdk = uploader;
  }
  
  @Override
  public boolean getServiceSwitch(String serviceName)
  {
    // The switch is read from the uploader on every call, with no caching, and each lookup is
    // logged under the bridge tag.
    boolean enabled = sdk.isEnabled(serviceName);
    String message = "getServiceSwitch " + serviceName + " " + enabled;
    MonitorLog.log("bw_SdkSlardarMonitor");
    return enabled;
  }
  
  @Override
  public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra)
  {
    sdk.monitorEvent(serviceName, category, metric, extra);
  }
  
  @Override
  public void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject extra)
  {
    sdk.monitorStatusAndDuration(serviceName, status, duration, extra);
  }
}
