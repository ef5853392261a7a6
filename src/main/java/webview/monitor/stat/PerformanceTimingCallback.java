/*
 * Receives the JSON object built by PerformanceTimingStat's injected script. It reports that
 * object as metrics, with page URLs as extra and timing readiness as the status.
 */
package webview.monitor.stat;

import android.webkit.ValueCallback;

import app.lib.web.kit.webview.log.MonitorLog;
import webview.monitor.PageState;

import org.json.JSONObject;

public class PerformanceTimingCallback
  implements ValueCallback
{
  public final PageState pageInfo;
  public final PerformanceTimingStat stat;
  
  public PerformanceTimingCallback(PerformanceTimingStat stat, PageState pageState)
  {
    this.stat = stat;
    this.pageInfo = pageState;
  }
  
  @Override
  public void onReceiveValue(Object value)
  {
    // A value that is not a String throws ClassCastException here, outside the try block.
    String json = (String) value;
    try
    {
      JSONObject timing = new JSONObject(json);
      JSONObject extra = new JSONObject();
      extra.put("original_url", pageInfo.originalUrl);
      extra.put("page_url", pageInfo.pageUrl);
      // The parsed timing object is sent as-is as the detail, so its keys are the names the script
      // chose.
      stat.reportStatus("bw_js_window_performance_timing", pageInfo.isTimingReady() ? "1" : "0", null, timing, extra);
    }
    catch (Exception e)
    {
      String message = "injectPerformanceApi, e = " + e;
      MonitorLog.log("bw_JsPerformanceTimingStat");
    }
  }
}
