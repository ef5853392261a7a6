/*
 * Measures how long a page stays visible, from becoming visible (or from construction) until it is
 * hidden. Stays of 500 ms or more are reported under bw_page_stay_time, and shorter ones are only
 * logged.
 */
package webview.monitor.stat;

import android.os.SystemClock;
import android.webkit.WebView;

import app.lib.web.kit.webview.log.MonitorLog;
import webview.monitor.BaseMonitorStat;
import webview.monitor.MonitorContext;
import webview.monitor.PageState;

import org.json.JSONObject;

public class PageStayTimeStat
  extends BaseMonitorStat
{
  /**
   * Visibility start time in uptime milliseconds. A value of 0 means no visible period is being
   * timed.
   */
  public long pageEnterTime;
  
  public PageStayTimeStat(MonitorContext monitorContext)
  {
    super(monitorContext);
    pageEnterTime = SystemClock.uptimeMillis();
  }
  
  @Override
  public void onVisibilityChanged(PageState pageState, WebView webView, boolean visible)
  {
    if (visible)
    {
      pageEnterTime = SystemClock.uptimeMillis();
    }
    else
    {
      // Because the field is zeroed below, a second hide without a show in between reports
      // nothing.
      if (pageEnterTime > 0L)
      {
        long stayTime = SystemClock.uptimeMillis() - pageEnterTime;
        // For example, a 300 ms stay is logged and dropped, while a 1200 ms stay is reported.
        if (stayTime < 500L)
        {
          String message = "monitorPageStayTime, too short! time = " + stayTime;
          MonitorLog.log("bw_PageStayTimeStat");
        }
        else
        {
          try
          {
            JSONObject metric = new JSONObject();
            metric.put("stay_time", stayTime);
            JSONObject extra = new JSONObject();
            extra.put("original_url", pageState.originalUrl);
            extra.put("page_url", pageState.pageUrl);
            reportStatus("bw_page_stay_time", "0", null, metric, extra);
          }
          catch (Exception e)
          {
            String message = "monitorPageStayTime, e = " + e;
            MonitorLog.log("bw_PageStayTimeStat");
          }
        }
      }
      // The field is reset after every hide, whether or not anything was reported.
      pageEnterTime = 0L;
    }
  }
}
