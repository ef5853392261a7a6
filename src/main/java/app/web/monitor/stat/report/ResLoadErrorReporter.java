/*
 * Reports each failed resource load as a bw_res_load_error event. The failing URL, the page URLs
 * and any error message go in the category, and the error code goes in the extra argument. The
 * page's errorType is the status.
 */
package app.web.monitor.stat.report;

import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import app.web.monitor.stat.BaseReporter;
import app.web.monitor.stat.Host;
import app.web.monitor.stat.PageInfo;
import npth.util.NpthUtils;

public class ResLoadErrorReporter extends BaseReporter {
    public ResLoadErrorReporter(Host host) {
        super(host);
    }

    @Override
    public void onResourceError(PageInfo info, WebView view, String url) {
        try {
            JSONObject metric = new JSONObject();
            JSONObject category = new JSONObject();
            category.put("original_url", info.originalUrl);
            category.put("page_url", info.pageUrl);
            category.put("error_url", url);
            if (!TextUtils.isEmpty(info.errorMsg)) {
                category.put("error_msg", info.errorMsg);
            }
            metric.put("error_code", info.errorCode);

            // String.valueOf turns the int errorType into the status string; for example, -2
            // becomes "-2".
            report("bw_res_load_error", String.valueOf(info.errorType), metric, null, category);

        } catch (Exception e) {
            String msg = "reportResLoadError, e = " + e;
            NpthUtils.logError("ResLoadErrorStat");
        }
    }
}
