/*
 * Measures how long a page stays visible, from a visible event to the next hidden one. It reports
 * that time as bw_page_stay_time, with the page URLs in the category.
 */
package app.web.monitor.stat.report;

import android.os.SystemClock;
import android.webkit.WebView;

import org.json.JSONObject;

import app.web.monitor.stat.BaseReporter;
import app.web.monitor.stat.Host;
import app.web.monitor.stat.PageInfo;
import npth.util.NpthUtils;

public class PageStayTimeReporter extends BaseReporter {
    /**
     * Starts at construction time, so a hide before any show measures from when the reporter was
     * created.
     */
    public long visibleSince = SystemClock.uptimeMillis();

    public PageStayTimeReporter(Host host) {
        super(host);
    }

    @Override
    public void onVisibilityChanged(PageInfo info, WebView view, boolean visible) {
        if (visible) {
            visibleSince = SystemClock.uptimeMillis();
        } else {
            if (visibleSince > 0) {
                long stayTime = SystemClock.uptimeMillis() - visibleSince;
                // Stays shorter than 500 ms are only logged; for example, shown at 1000 and hidden
                // at 1300 gives 300 and no event.
                if (stayTime < 500) {
                    String msg = "monitorPageStayTime, too short! time = " + stayTime;
                    NpthUtils.logError("bw_PageStayTimeStat");
                } else {
                    try {
                        JSONObject metric = new JSONObject();
                        metric.put("stay_time", stayTime);
                        JSONObject category = new JSONObject();
                        category.put("original_url", info.originalUrl);
                        category.put("page_url", info.pageUrl);
                        report("bw_page_stay_time", "0", null, metric, category);

                    } catch (Exception e) {
                        String msg = "monitorPageStayTime, e = " + e;
                        NpthUtils.logError("bw_PageStayTimeStat");
                    }
                }
            }
            // Reset so that a second hide without a new show reports nothing.
            visibleSince = 0;
        }
    }
}
