/*
 * When a page is ready, runs blank-screen detection on the WebView and reports the result together
 * with how long detection took. A load status is drawn from PageState. Page URLs and error details
 * are attached only when the page is judged blank.
 */
package webview.monitor.stat;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import app.lib.web.detect.BlankDetector;
import app.lib.web.kit.webview.log.MonitorLog;
import webview.monitor.BaseMonitorStat;
import webview.monitor.MonitorContext;
import webview.monitor.PageState;

import org.json.JSONObject;

public class BlankScreenStat
  extends BaseMonitorStat
{
  public BlankScreenStat(MonitorContext monitorContext)
  {
    super(monitorContext);
  }
  
  @Override
  public void onPageReady(PageState pageState, WebView webView)
  {
    // uptimeMillis brackets only the detect call, so detect_duration measures detection cost and
    // not page time.
    long startTime = SystemClock.uptimeMillis();
    int result = BlankDetector.detect(webView).blankState;
    int loadStatus = 0;
    int isBlank;
    // Only a blankState of exactly 1 counts as blank. Any other value reports 0.
    if (result == 1) {
      isBlank = 1;
    } else {
      isBlank = 0;
    }
    long duration = SystemClock.uptimeMillis() - startTime;
    // extra stays null for non-blank pages, and reportStatus replaces it with an empty object.
    JSONObject extra = null;
    try
    {
      if (isBlank != 0)
      {
        extra = new JSONObject();
        extra.put("original_url", pageState.originalUrl);
        extra.put("page_url", pageState.pageUrl);
        if (!TextUtils.isEmpty(pageState.errorUrl())) {
          extra.put("error_url", pageState.errorUrl());
        }
        extra.put("error_type", pageState.loadStatus);
        extra.put("error_code", pageState.errorCode);
        extra.put("load_res_err_times", pageState.resErrorTimes);
      }
      JSONObject category = new JSONObject();
      // A failed load reports its own negative status, such as -4. A loaded page reports 1, and
      // anything else reports 0.
      if (pageState.loadFailed) {
        loadStatus = pageState.loadStatus;
      } else if (pageState.isLoaded()) {
        loadStatus = 1;
      }
      category.put("load_status", loadStatus);
      JSONObject metric = new JSONObject();
      metric.put("detect_duration", duration);
      metric.put("detect_result", isBlank);
      // For example, attach at 1000 and detach at 4000 give 3000. A result of zero or below, such
      // as when the page has not been detached yet, is left out.
      long attachDetachTime = pageState.detachTime - pageState.attachTime();
      if (attachDetachTime > 0L) {
        metric.put("attach_detach_time", attachDetachTime);
      }
      reportStatus("bw_blank_screen", isBlank != 0 ? "1" : "0", category, metric, extra);
    }
    catch (Exception e)
    {
      String message = "detectBlankScreen e = " + e;
      MonitorLog.log("bw_BlankScreenStat");
    }
  }
}
