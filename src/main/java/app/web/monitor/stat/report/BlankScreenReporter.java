/*
 * On each page finish, runs the blank-screen detector on the WebView, times it and reports a
 * bw_blank_screen event with status 1 for blank and 0 otherwise. Extra carries a load status and
 * metric carries the detection time and result. Only for blank pages, category carries the URLs
 * and error details from PageInfo. Exceptions are caught and logged rather than propagated.
 */
package app.web.monitor.stat.report;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import app.web.monitor.stat.BaseReporter;
import app.web.monitor.stat.Host;
import app.web.monitor.stat.PageInfo;
import app.webview.blank.WebViewBlankUtils;
import npth.util.NpthUtils;

public class BlankScreenReporter extends BaseReporter {
    public BlankScreenReporter(Host host) {
        super(host);
    }

    @Override
    public void onPageFinished(PageInfo info, WebView view) {
        long startDetectTime = SystemClock.uptimeMillis();
        int isBlank = WebViewBlankUtils.detectBlank(view);
        long detectCost = SystemClock.uptimeMillis() - startDetectTime;
        // Any detector result other than 1 counts as not blank, so for example 2 or -1 become 0.
        isBlank = isBlank == 1 ? 1 : 0;
        JSONObject category = null;
        try {
            if (isBlank != 0) {
                category = new JSONObject();
                category.put("original_url", info.originalUrl);
                category.put("page_url", info.pageUrl);
                if (!TextUtils.isEmpty(info.getErrorUrl())) {
                    category.put("error_url", info.getErrorUrl());
                }
                category.put("error_type", info.errorType);
                category.put("error_code", info.errorCode);
                category.put("load_res_err_times", info.resLoadErrorCount);
            }

            JSONObject extra = new JSONObject();
            // The load status is 0 for a clean load, the page's errorType when an error was
            // recorded, and otherwise 1 when the load was cancelled; an error takes priority over
            // a cancel.
            int loadStatus = 0;
            if (info.hasError) {
                loadStatus = info.errorType;
            } else if (info.isLoadCanceled()) {
                loadStatus = 1;
            }
            extra.put("load_status", loadStatus);

            JSONObject metric = new JSONObject();
            metric.put("detect_duration", detectCost);
            metric.put("detect_result", isBlank);
            // Only a positive gap is sent. For example, attach at 1000 and detach at 4000 give
            // 3000, while a detach time of 0 gives a negative value that is left out.
            long detachToAttachTime = info.detachTime - info.getAttachTime();
            if (detachToAttachTime > 0) {
                metric.put("attach_detach_time", detachToAttachTime);
            }
            report("bw_blank_screen", isBlank != 0 ? "1" : "0", extra, metric, category);

        } catch (Exception e) {
            String msg = "detectBlankScreen e = " + e;
            NpthUtils.logError("bw_BlankScreenStat");
        }
    }
}
