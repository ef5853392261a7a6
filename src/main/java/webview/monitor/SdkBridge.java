/*
 * Outbound monitoring interface: a per-service on/off switch and two ways of sending a service's
 * JSON event data.
 */
package webview.monitor;

import org.json.JSONObject;

public abstract interface SdkBridge
{
  public abstract boolean getServiceSwitch(String serviceName);
  
  public abstract void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra);
  
  public abstract void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject extra);
}
