/*
 * Reports each resource load error under bw_res_load_error. It sends the failing URL, the page
 * URLs and the error code, and uses the page's loadStatus as the status.
 */
package webview.monitor.stat;

import android.text.TextUtils;
import android.webkit.WebView;

import app.lib.web.kit.webview.log.MonitorLog;
import webview.monitor.BaseMonitorStat;
import webview.monitor.MonitorContext;
import webview.monitor.PageState;

import org.json.JSONObject;

public class ResLoadErrorStat
  extends BaseMonitorStat
{
  public ResLoadErrorStat(MonitorContext monitorContext)
  {
    super(monitorContext);
  }
  
  @Override
  public void onResourceError(PageState pageState, WebView webView, String url)
  {
    try
    {
      JSONObject category = new JSONObject();
      JSONObject extra = new JSONObject();
      extra.put("original_url", pageState.originalUrl);
      extra.put("page_url", pageState.pageUrl);
      extra.put("error_url", url);
      // The error message is added only when it is non-empty. The error code is always sent.
      if (!TextUtils.isEmpty(pageState.errorMsg)) {
        extra.put("error_msg", pageState.errorMsg);
      }
      category.put("error_code", pageState.errorCode);
      // The status comes from pageState.loadStatus, not from the failing resource itself.
      reportStatus("bw_res_load_error", String.valueOf(pageState.loadStatus), category, null, extra);
    }
    catch (Exception e)
    {
      String message = "reportResLoadError, e = " + e;
      MonitorLog.log("ResLoadErrorStat");
    }
  }
}
