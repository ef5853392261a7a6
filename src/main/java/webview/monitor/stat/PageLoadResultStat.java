/*
 * Reports page load results under bw_page_load_result for each page start, finish and load-result
 * event. For any status other than 1, the elapsed time since load start is added. For a negative
 * status, the error code and message are added as well.
 */
package webview.monitor.stat;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import app.lib.web.kit.webview.log.MonitorLog;
import webview.monitor.BaseMonitorStat;
import webview.monitor.MonitorContext;
import webview.monitor.PageState;

import org.json.JSONObject;

public class PageLoadResultStat
  extends BaseMonitorStat
{
  public PageLoadResultStat(MonitorContext monitorContext)
  {
    super(monitorContext);
  }
  
  /**
   * The result is the status string that is sent, while pageState.loadStatus decides which details
   * are added.
   */
  public final void reportResult(PageState pageState, int result)
  {
    try
    {
      JSONObject extra = new JSONObject();
      extra.put("original_url", pageState.originalUrl);
      extra.put("page_url", pageState.pageUrl);
      JSONObject category;
      // Elapsed time is measured with uptimeMillis against loadStartTime, so both must come from
      // the same clock.
      if (pageState.loadStatus != 1)
      {
        category = new JSONObject();
        category.put("page_load_time", SystemClock.uptimeMillis() - pageState.loadStartTime);
        if (pageState.loadStatus < 0)
        {
          category.put("error_code", pageState.errorCode);
          if (!TextUtils.isEmpty(pageState.errorMsg)) {
            extra.put("error_msg", pageState.errorMsg);
          }
        }
      }
      else
      {
        // A null category becomes an empty object in reportStatus.
        category = null;
      }
      reportStatus("bw_page_load_result", String.valueOf(result), category, null, extra);
    }
    catch (Exception e)
    {
      String message = "reportPageLoadResult, e = " + e;
      MonitorLog.log("bw_PageLoadResultStat");
    }
  }
  
  @Override
  public void onPageFinished(PageState pageState, WebView webView)
  {
    // A finish always reports 1, whatever the page's current loadStatus is.
    reportResult(pageState, 1);
  }
  
  @Override
  public void onPageLoadResult(PageState pageState, WebView webView)
  {
    reportResult(pageState, pageState.loadStatus);
  }
  
  @Override
  public void onPageStarted(PageState pageState, WebView webView)
  {
    // A start reports 0.
    reportResult(pageState, 0);
  }
}
