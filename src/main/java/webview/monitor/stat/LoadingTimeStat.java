/*
 * When a loaded page becomes ready, turns the PageState timestamps into phase durations and
 * resource-source ratios, then reports them under bw_page_load_time. The status is a small bit set
 * built from cache, error and timing flags.
 */
package webview.monitor.stat;

import android.webkit.WebView;

import app.lib.web.kit.webview.log.MonitorLog;
import webview.monitor.BaseMonitorStat;
import webview.monitor.MonitorContext;
import webview.monitor.PageState;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingTimeStat
  extends BaseMonitorStat
{
  public LoadingTimeStat(MonitorContext monitorContext)
  {
    super(monitorContext);
  }
  
  /**
   * Writes end minus start only when both timestamps are set (above 0) and the difference is
   * positive. For example, start 1000 and end 1350 write 350, while end 900 writes nothing.
   */
  public final void putDuration(JSONObject object, String key, long start, long end)
    throws JSONException
  {
    if ((start > 0L) && (end > 0L))
    {
      long l = end - start;
      if (l > 0L) {
        object.put(key, l);
      }
    }
  }
  
  @Override
  public void onPageReady(PageState pageState, WebView webView)
  {
    // Pages that are not loaded report nothing.
    if (pageState.loaded) {
      try
      {
        JSONObject metric = new JSONObject();
        putDuration(metric, "load_started_time", pageState.loadStartTime, pageState.pageStartTime);
        putDuration(metric, "started_receivedtitle_time", pageState.pageStartTime, pageState.receivedTitleTime);
        putDuration(metric, "started_finished_time", pageState.pageStartTime, pageState.finishedTime);
        putDuration(metric, "attached_finished_time", pageState.attachedTime, pageState.finishedTime);
        putDuration(metric, "user_experience_time", pageState.userExperienceTime, pageState.finishedTime);
        int resourceCount = pageState.resourceCount;
        // The check avoids dividing by zero. For example, 20 resources with 5 offline give
        // offline_res_rate 0.25.
        if (resourceCount > 0)
        {
          float f1 = pageState.offlineResCount;
          float f2 = resourceCount;
          float f3 = pageState.preloadResCount / f2;
          float f4 = pageState.customerResCount / f2;
          metric.put("offline_res_rate", f1 / f2);
          metric.put("preload_res_rate", f3);
          metric.put("customer_res_rate", f4);
        }
        JSONObject extra = new JSONObject();
        extra.put("original_url", pageState.originalUrl);
        extra.put("page_url", pageState.pageUrl);
        // Status bits: 1 cached, 2 had an error, 4 timing ready
        int flags = pageState.isCached ? 1 : 0;
        if (!pageState.noError) {
          flags |= 2;
        }
        // For example, a cached page with an error and ready timing gives 1|2|4 = 7, which is sent
        // as "7".
        reportStatus("bw_page_load_time", String.valueOf(pageState.timingReady ? flags | 4 : flags), null, metric, extra);
      }
      catch (Exception e)
      {
        String message = "reportLoadingTime, e = " + e;
        MonitorLog.log("bw_LoadingTimeStat");
      }
    }
  }
}
