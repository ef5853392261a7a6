/*
 * Reports a bw_page_load_time event when a page finishes, but only if its PageInfo marks the
 * timings as valid. Phase durations between recorded timestamps go in report's metric argument.
 * When resources were counted, the metric also gets the shares that came from offline, preload and
 * customer sources. The page URLs go in the category argument, and the extra argument is null, so
 * report fills an empty object with the bit-set status.
 */
package app.web.monitor.stat.report;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.monitor.stat.BaseReporter;
import app.web.monitor.stat.Host;
import app.web.monitor.stat.PageInfo;
import npth.util.NpthUtils;

public class LoadingTimeReporter extends BaseReporter {
    public LoadingTimeReporter(Host host) {
        super(host);
    }

    @Override
    public void onPageFinished(PageInfo info, WebView view) {
        if (info.isTimingValid) {
            try {
                JSONObject category = new JSONObject();
                // Each phase is added only when both timestamps are positive and end follows
                // begin, so an unset timestamp of 0 drops that key instead of sending a bogus
                // duration.
                addDuration(category, "load_started_time", info.loadStartTime, info.startedTime);
                addDuration(category, "started_receivedtitle_time", info.startedTime, info.receivedTitleTime);
                addDuration(category, "started_finished_time", info.startedTime, info.finishedTime);
                addDuration(category, "attached_finished_time", info.attachedTime, info.finishedTime);
                addDuration(category, "user_experience_time", info.userExperienceStart, info.finishedTime);

                if (info.resourceCount > 0) {
                    // Float division gives a fraction; for example, 3 offline resources out of 12
                    // yields 0.25. A zero resource count skips this block, avoiding NaN or
                    // infinite rates.
                    float offlineResRate = info.offlineResCount / (float) info.resourceCount;
                    float preloadRate = info.preloadResCount / (float) info.resourceCount;
                    float customerRate = info.customerResCount / (float) info.resourceCount;
                    category.put("offline_res_rate", offlineResRate);
                    category.put("preload_res_rate", preloadRate);
                    category.put("customer_res_rate", customerRate);
                }

                JSONObject extra = new JSONObject();
                extra.put("original_url", info.originalUrl);
                extra.put("page_url", info.pageUrl);
                // status bits: 1 offline, 2 not online, 4 preloaded
                int status = 0;
                if (info.fromOffline) {
                    status |= 1;
                }
                if (!info.isOnline) {
                    status |= 2;
                }
                if (info.isPreloaded) {
                    status |= 4;
                }
                // For example, a page that is offline and preloaded but online gives 1|4 = 5, sent
                // as the status "5".
                report("bw_page_load_time", String.valueOf(status), null, category, extra);

            } catch (Exception e) {
                String msg = "reportLoadingTime, e = " + e;
                NpthUtils.logError("bw_LoadingTimeStat");
            }
        }
    }

    /**
     * Equal or reversed timestamps give a duration of 0 or less and are skipped; for example,
     * begin 200 and end 150 add nothing.
     */
    public final void addDuration(JSONObject metric, String key, long begin, long end) throws JSONException {
        if (begin > 0 && end > 0) {
            long duration = end - begin;
            if (duration > 0) {
                metric.put(key, duration);
            }
        }
    }
}
