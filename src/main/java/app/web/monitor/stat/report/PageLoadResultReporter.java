/*
 * Reports a bw_page_load_result event on load success, failure or error, with status 1, 0 or the
 * page's errorType respectively. The page URLs and any error message go in the category argument.
 * Load time, plus the error code for negative error types, go in the extra argument.
 */
package app.web.monitor.stat.report;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import app.web.monitor.stat.BaseReporter;
import app.web.monitor.stat.Host;
import app.web.monitor.stat.PageInfo;
import npth.util.NpthUtils;

public class PageLoadResultReporter extends BaseReporter {
    public PageLoadResultReporter(Host host) {
        super(host);
    }

    @Override
    public void onPageLoadSuccess(PageInfo info, WebView view) {
        reportPageLoadResult(info, 1);
    }

    @Override
    public void onPageLoadFailed(PageInfo info, WebView view) {
        reportPageLoadResult(info, 0);
    }

    @Override
    public void onPageError(PageInfo info, WebView view) {
        reportPageLoadResult(info, info.errorType);
    }

    public final void reportPageLoadResult(PageInfo info, int errorType) {
        try {
            JSONObject category = new JSONObject();
            category.put("original_url", info.originalUrl);
            category.put("page_url", info.pageUrl);

            JSONObject metric = null;
            // This is decided by info.errorType, not by the status argument. When errorType is 1,
            // the extra argument stays null and report substitutes an empty object.
            if (info.errorType != 1) {
                metric = new JSONObject();
                // The load time is the elapsed uptime since loadStartTime; for example, a start at
                // 5000 and a report at 7300 give 2300 ms.
                metric.put("page_load_time", SystemClock.uptimeMillis() - info.loadStartTime);
                if (info.errorType < 0) {
                    metric.put("error_code", info.errorCode);
                    if (!TextUtils.isEmpty(info.errorMsg)) {
                        category.put("error_msg", info.errorMsg);
                    }
                }
            }
            report("bw_page_load_result", String.valueOf(errorType), metric, null, category);

        } catch (Exception e) {
            String msg = "reportPageLoadResult, e = " + e;
            NpthUtils.logError("bw_PageLoadResultStat");
        }
    }
}
