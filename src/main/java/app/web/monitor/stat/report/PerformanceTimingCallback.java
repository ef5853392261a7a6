/*
 * Receives the JSON text of the script's result object and sends it through the reporter as the
 * metric of a bw_js_window_performance_timing event. The page URLs go in the category, and the
 * status is 1 or 0 depending on whether the page reached DOM ready.
 */
package app.web.monitor.stat.report;

import android.webkit.ValueCallback;

import org.json.JSONObject;

import app.web.monitor.stat.PageInfo;
import npth.util.NpthUtils;

public class PerformanceTimingCallback implements ValueCallback {
    public final PerformanceTimingReporter reporter;
    public final PageInfo pageInfo;

    public PerformanceTimingCallback(PerformanceTimingReporter reporter, PageInfo pageInfo) {
        this.reporter = reporter;
        this.pageInfo = pageInfo;
    }

    @Override
    public void onReceiveValue(Object value) {
        String data = (String) value;
        // A null or non-JSON result throws, and the exception is only logged, so no event is sent.
        try {
            JSONObject metric = new JSONObject(data);
            JSONObject category = new JSONObject();
            category.put("original_url", pageInfo.originalUrl);
            category.put("page_url", pageInfo.pageUrl);
            reporter.report("bw_js_window_performance_timing", pageInfo.isDomReady() ? "1" : "0", null, metric, category);
        } catch (Exception e) {
            String msg = "injectPerformanceApi, e = " + e;
            NpthUtils.logError("bw_JsPerformanceTimingStat");
        }
    }
}
