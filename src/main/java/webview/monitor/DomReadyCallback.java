/*
 * Receives the JSON string returned by injected page script and reads its "dom_ready" value. A
 * value of zero or below marks the session's page as failed before the session is told the DOM is
 * ready. If parsing fails, or the key is missing, the error is logged and the session is not
 * notified.
 */
package webview.monitor;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.core.webx.DebugConfig;
import app.lib.web.kit.webview.log.MonitorLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DomReadyCallback
  implements ValueCallback
{
  public final MonitorSession monitorStat;
  public final WebView webView;
  
  public DomReadyCallback(MonitorSession monitorSession, WebView webView)
  {
    this.monitorStat = monitorSession;
    this.webView = webView;
  }
  
  @Override
  public void onReceiveValue(Object value)
  {
    String json = (String) value;
    try
    {
      // getLong throws JSONException when "dom_ready" is absent, which skips the notifyDomReady
      // call below.
      long domReady = new JSONObject(json).getLong("dom_ready");
      if (DebugConfig.enabled)
      {
        String message = "injectJsToTestPageFinish, domReady = " + domReady;
        MonitorLog.log("bw_WebViewMonitor");
      }
      // For example, a domReady of 0 sets loadStatus to -4 and loadFailed to true. BlankScreenStat
      // later reports that -4 as load_status.
      if (domReady <= 0L)
      {
        monitorStat.pageInfo.loadStatus = -4;
        monitorStat.pageInfo.loadFailed = true;
      }
      monitorStat.notifyDomReady(webView, true);
    }
    catch (JSONException e)
    {
      String message = "injectJsToTestPageFinish, e = " + e;
      MonitorLog.log("bw_WebViewMonitor");
    }
  }
}
