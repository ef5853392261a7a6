/*
 * After a successful load, runs a script in the WebView that fills a global result object with
 * durations taken from window.performance.timing. It then evaluates result and hands the JSON to
 * PerformanceTimingCallback for reporting. The two evaluateJavascript calls are queued in this
 * order so the second call reads the object the first one built. isTimingSwitchOn exposes the
 * service switch for this event.
 */
package app.web.monitor.stat.report;

import android.os.Build;
import android.webkit.WebView;

import app.web.monitor.stat.BaseReporter;
import app.web.monitor.stat.Host;
import app.web.monitor.stat.PageInfo;
import npth.util.NpthUtils;

public class PerformanceTimingReporter extends BaseReporter {
    /**
     * push stores t2 - t1 under key only when both marks are positive and the difference is not
     * negative, so unset timing marks of 0 leave that key out.
     */
    public static final String PUSH_JS = "var push = function(key, t1, t2) {if(t1 > 0 && t2 > 0) {var t = t2 - t1; if(t >= 0) {result[key] = t;}}};";

    public static final String TIMING_JS = "javascript:var result = {};" + PUSH_JS
            + "var timing = window.performance && window.performance.timing;"
            + "push('total', timing.navigationStart, (timing.loadEventEnd || timing.loadEventStart || timing.domComplete || timing.domLoading));"
            + "push('dom_ready', timing.domInteractive, timing.domComplete);"
            + "push('redirect', timing.redirectStart, timing.redirectEnd);"
            + "push('app_cache', timing.fetchStart, timing.domainLookupStart);"
            + "push('dns', timing.domainLookupStart, timing.domainLookupEnd);"
            + "push('connect', timing.connectStart, timing.connectEnd);"
            + "push('request', timing.requestStart, timing.responseStart);"
            + "push('response', timing.responseStart, timing.responseEnd);"
            + "push('network', timing.requestStart, timing.responseEnd);"
            + "push('render',  timing.navigationStart, timing.domInteractive);";

    public PerformanceTimingReporter(Host host) {
        super(host);
    }

    @Override
    public void onPageLoadSuccess(PageInfo info, WebView view) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (view != null) {
            try {
                injectPerformanceApi(info, view);

            } catch (Exception e) {
                String msg = "injectPerformanceApi" + e;
                NpthUtils.logError("bw_JsPerformanceTimingStat");
            }
        }
    }

    private void injectPerformanceApi(PageInfo info, WebView view) {
        view.evaluateJavascript(TIMING_JS, null);
        view.evaluateJavascript("javascript:result", new PerformanceTimingCallback(this, info));
    }

    public static boolean isTimingSwitchOn() {
        return NpthUtils.isServiceEnabled("bw_js_window_performance_timing");
    }
}
