/*
 * After a page finishes, injects a script that computes navigation-timing phase durations into a
 * global result object, then reads that object back through PerformanceTimingCallback, which
 * reports it.
 */
package webview.monitor.stat;

import android.os.Build;
import android.webkit.WebView;

import com.outline.text.builder.LogBuilder;
import app.lib.web.kit.webview.log.MonitorLog;
import webview.monitor.BaseMonitorStat;
import webview.monitor.MonitorContext;
import webview.monitor.PageState;

public class PerformanceTimingStat
  extends BaseMonitorStat
{
  /**
   * Records t2 minus t1 under the key only when both times are positive and the difference is not
   * negative. This means a zero duration is kept.
   */
  public static final String pushHelperScript = "var push = function(key, t1, t2) {if(t1 > 0 && t2 > 0) {var t = t2 - t1; if(t >= 0) {result[key] = t;}}};";
  public static final String timingScript;
  
  static
  {
    // For example, navigationStart 100 and domInteractive 400 give render = 300. The total phase
    // ends at the first non-zero value among loadEventEnd, loadEventStart, domComplete and
    // domLoading.
    timingScript = LogBuilder.concat(LogBuilder.newBuilder("javascript:var result = {};"), pushHelperScript,
        "var timing = window.performance && window.performance.timing;"
        + "push('total', timing.navigationStart, (timing.loadEventEnd || timing.loadEventStart || timing.domComplete || timing.domLoading));"
        + "push('dom_ready', timing.domInteractive, timing.domComplete);"
        + "push('redirect', timing.redirectStart, timing.redirectEnd);"
        + "push('app_cache', timing.fetchStart, timing.domainLookupStart);"
        + "push('dns', timing.domainLookupStart, timing.domainLookupEnd);"
        + "push('connect', timing.connectStart, timing.connectEnd);"
        + "push('request', timing.requestStart, timing.responseStart);"
        + "push('response', timing.responseStart, timing.responseEnd);"
        + "push('network', timing.requestStart, timing.responseEnd);"
        + "push('render',  timing.navigationStart, timing.domInteractive);");
  }
  
  public PerformanceTimingStat(MonitorContext monitorContext)
  {
    super(monitorContext);
  }
  
  public static boolean isPerformanceApiEnabled()
  {
    // The switch is read from MonitorLog using the same service name that the callback reports
    // under.
    return MonitorLog.isEnabled("bw_js_window_performance_timing");
  }
  
  @Override
  public void onPageFinished(PageState pageState, WebView webView)
  {
    int sdkInt = Build.VERSION.SDK_INT;
    if (webView != null)
    {
      try
      {
        // The second evaluation reads the global result that the first one sets, so the two calls
        // must stay in this order.
        webView.evaluateJavascript(timingScript, null);
        webView.evaluateJavascript("javascript:result", new PerformanceTimingCallback(this, pageState));
      }
      catch (Exception e)
      {
        String message = "injectPerformanceApi" + e;
        MonitorLog.log("bw_JsPerformanceTimingStat");
      }
    }
  }
}
