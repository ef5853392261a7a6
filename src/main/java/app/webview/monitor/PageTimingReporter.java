/*
 * Collects timestamps for a WebView page launch: native milestones set by callers plus page timing
 * values held in performanceData. summarizeDurations and toString render hand-built JSON-like
 * strings for logging. reportPerformance sends six stage-duration events, a raw timestamp event
 * and one webpage_load_timing event of phase durations through EventReporter. Callers must fill
 * the fields before reporting. putDuration drops any phase with an unset endpoint or a negative
 * result.
 */
package app.webview.monitor;

import com.bytedance.common.utility.Logger;

import app.webview.bridge.PagePerformance;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageTimingReporter {
    /**
     * Sent as the "source" field on each stage event and on the timestamp event.
     */
    public String pageSource = "";
    /**
     * All timestamps default to 0; putDuration treats that as unset, but summarizeDurations and
     * the six stage events subtract them without any check.
     */
    public long launchTime;
    public long launchEndTime;
    public long createWebViewStartTime;
    public long createWebViewEndTime;
    public long registerJSBStartTime;
    public long registerJSBEndTime;
    public long loadUrlTime;
    public long pageStartTime;
    public long pageFinishTime;
    public long onPageStartTime;
    public long onPageFinishedTime;
    public long entranceClickTime;//入口按钮被点击
    /**
     * Page-side timing values read by reportPerformance; they must be filled in before reporting
     * to give meaningful durations.
     */
    public PagePerformance performanceData = new PagePerformance();

    /**
     * Builds JSON text by hand from five differences. Example: launchTime 1000, loadUrlTime 1300,
     * pageStartTime 1500, pageFinishTime 2100 give launch2Load 300, loadResourceMain 200,
     * pageStart2Finish 600 and total 1100. An unset field produces a misleading large value.
     */
    public final String summarizeDurations() {
        return '{' +
                "\"createWebView\":" + (this.createWebViewEndTime - this.createWebViewStartTime) +
                ',' +
                "\"launch2Load\":" + (this.loadUrlTime - this.launchTime) +
                ',' +
                "\"loadResourceMain\":" + (this.pageStartTime - this.loadUrlTime) +
                ',' +
                "\"pageStart2Finish\":" + (this.pageFinishTime - this.pageStartTime) +
                ',' +
                "\"total\":" + (this.pageFinishTime - this.launchTime) +
                '}';
    }

    /**
     * Reports in three stages. First come six chained stage durations, each as its own event. Next
     * is the page's extraJson, extended with entranceClickTime and url. Last is one event of phase
     * durations filtered by putDuration. Any exception, including JSONException, is rethrown
     * unchecked, which stops the remaining events.
     */
    public final void reportPerformance(String url, TrackHandler trackHandler) {
        try {
            TrackEvent event;
            String source;
            Logger.d("WebMonitor", "dataPerformance.navigationStart = " + this.performanceData.navigationStart + "\ndataPerformance.requestStart = " + this.performanceData.requestStart + "\ndataPerformance.domLoading = " + this.performanceData.domLoading + "\ndataPerformance.loadEventEnd = " + this.performanceData.loadEventEnd + "\nonPageStartTime = " + this.onPageStartTime + "\nonPageFinishedTime = " + this.onPageFinishedTime + "\n");
            PagePerformance pagePerformance = this.performanceData;
            // The six durations chain consecutive milestones: click, navigationStart,
            // requestStart, domLoading, onPageStartTime, onPageFinishedTime, loadEventEnd. For
            // example, click 100, navigationStart 250, requestStart 300 and domLoading 420 give
            // 150, 50 and 120. Together the six sum to loadEventEnd minus entranceClickTime, and
            // negatives are sent unfiltered.
            long navigationStartDuration = pagePerformance.navigationStart - this.entranceClickTime;
            long requestStart = pagePerformance.requestStart;
            long navigationStart = pagePerformance.navigationStart;
            long requestStartDuration = requestStart - navigationStart;
            long domLoadingDuration = pagePerformance.domLoading - requestStart;
            long pageStartDuration = this.onPageStartTime - pagePerformance.domLoading;
            long pageFinishedTime = this.onPageFinishedTime;
            long pageFinishDuration = pageFinishedTime - this.onPageStartTime;
            long loadEventEndDuration = pagePerformance.loadEventEnd - pageFinishedTime;
            Logger.d("WebMonitor", "durationNavigationStart = " + navigationStartDuration + "\n durationRequestStart = " + requestStartDuration + "\n durationDomLoading = " + domLoadingDuration + "\n durationPageStart = " + pageStartDuration + "\n durationPageFinish = " + pageFinishDuration + "\n durationLoadEventEnd = " + loadEventEndDuration + "\n");
            event = TrackEvent.create("webpage_navigation_start_duration");
            // The (int) cast keeps only the low 32 bits, so a duration outside int range wraps
            // around instead of saturating.
            event.putInt("duration", (int) navigationStartDuration);
            source = this.pageSource;
            event.putString("source", source);
            EventReporter.report(trackHandler, event);
            event = TrackEvent.create("webpage_request_start_duration");
            event.putInt("duration", (int) requestStartDuration);
            source = this.pageSource;
            event.putString("source", source);
            EventReporter.report(trackHandler, event);
            event = TrackEvent.create("webpage_dom_loading_duration");
            event.putInt("duration", (int) domLoadingDuration);
            source = this.pageSource;
            event.putString("source", source);
            EventReporter.report(trackHandler, event);
            event = TrackEvent.create("webpage_start_duration");
            event.putInt("duration", (int) pageStartDuration);
            source = this.pageSource;
            event.putString("source", source);
            EventReporter.report(trackHandler, event);
            event = TrackEvent.create("webpage_finish_duration");
            event.putInt("duration", (int) pageFinishDuration);
            source = this.pageSource;
            event.putString("source", source);
            EventReporter.report(trackHandler, event);
            event = TrackEvent.create("webpage_loadevent_end_duration");
            event.putInt("duration", (int) loadEventEndDuration);
            source = this.pageSource;
            event.putString("source", source);
            EventReporter.report(trackHandler, event);
            // extraJson is changed in place, so the added keys remain on performanceData after
            // reporting. If it is null, both puts are skipped and null is passed to putAllJson.
            JSONObject timestampJson = this.performanceData.extraJson;
            if (timestampJson != null) {
                timestampJson.put("entranceClickTime", this.entranceClickTime);
            }
            if (timestampJson != null) {
                timestampJson.put("url", url);
            }
            event = TrackEvent.create("webpage_all_timestamp");
            event.putAllJson(timestampJson);
            event.putString("source", this.pageSource);
            EventReporter.report(trackHandler, event);
            // Each phase below is keyed by name; putDuration leaves out any phase whose endpoints
            // are unset or reversed, so the event may end up carrying only page_url.
            JSONObject timingJson = new JSONObject();
            putDuration("launch", this.entranceClickTime, this.launchEndTime, timingJson);
            putDuration("webview", this.createWebViewStartTime, this.createWebViewEndTime, timingJson);
            PagePerformance navigationData = this.performanceData;
            putDuration("navigation", navigationData.navigationStart, navigationData.fetchStart, timingJson);
            PagePerformance redirectData = this.performanceData;
            // Navigation Timing reports redirectStart and redirectEnd as 0 when no redirect
            // happened, so this phase is then omitted.
            putDuration("redirect", redirectData.redirectStart, redirectData.redirectEnd, timingJson);
            PagePerformance appCacheData = this.performanceData;
            putDuration("app_cache", appCacheData.fetchStart, appCacheData.getDomainLookupStart(), timingJson);
            PagePerformance dnsData = this.performanceData;
            putDuration("dns", dnsData.getDomainLookupStart(), dnsData.domainLookupEnd, timingJson);
            PagePerformance connectData = this.performanceData;
            putDuration("connect", connectData.connectStart, connectData.connectEnd, timingJson);
            PagePerformance requestData = this.performanceData;
            putDuration("request", requestData.requestStart, requestData.getResponseStart(), timingJson);
            PagePerformance responseData = this.performanceData;
            putDuration("response", responseData.getResponseStart(), responseData.responseEnd, timingJson);
            PagePerformance networkData = this.performanceData;
            // network spans requestStart to responseEnd, so it equals request plus response when
            // both are present. For example, 300 to 380 and 380 to 450 give network 150.
            putDuration("network", networkData.requestStart, networkData.responseEnd, timingJson);
            PagePerformance domLoadingData = this.performanceData;
            putDuration("dom_loading", domLoadingData.domLoading, domLoadingData.domContentLoadedEventStart,
                    timingJson);
            PagePerformance domReadyData = this.performanceData;
            putDuration("dom_ready", domReadyData.domContentLoadedEventStart,
                    domReadyData.domContentLoadedEventEnd, timingJson);
            PagePerformance loadEventData = this.performanceData;
            putDuration("load_event", loadEventData.loadEventStart, loadEventData.loadEventEnd, timingJson);
            PagePerformance renderData = this.performanceData;
            putDuration("render", renderData.navigationStart, renderData.domContentLoadedEventStart,
                    timingJson);
            PagePerformance networkDurationData = this.performanceData;
            putDuration("network_duration", networkDurationData.fetchStart, networkDurationData.responseEnd, timingJson);
            PagePerformance renderDurationData = this.performanceData;
            putDuration("render_duration", renderDurationData.domLoading, renderDurationData.loadEventEnd, timingJson);
            PagePerformance webDurationData = this.performanceData;
            putDuration("web_duration", webDurationData.navigationStart, webDurationData.loadEventEnd, timingJson);
            // Spans from the native entrance click to the page's loadEventEnd, combining a
            // caller-set field with a page value.
            putDuration("user_duration", this.entranceClickTime, this.performanceData.loadEventEnd, timingJson);
            event = TrackEvent.create("webpage_load_timing");
            event.putString("page_url", url);
            event.putAllJson(timingJson);
            EventReporter.report(trackHandler, event);
            Logger.i("WebPerf_timing", event.toString());
        } catch (Throwable thrown) {
            // sneakyThrow itself throws the original Throwable unwrapped; this throw statement
            // only lets the method type-check.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The keys onPageStartTime and onPageFinishedTime carry pageStartTime and pageFinishTime, not
     * the onPage* fields; launchEndTime and entranceClickTime are not included.
     */
    @Override
    public String toString() {
        return '{' +
                "\"launchPageTime\":" + this.launchTime +
                ',' +
                "\"createWebViewStartTime\":" + this.createWebViewStartTime +
                ',' +
                "\"createWebViewEndTime\":" + this.createWebViewEndTime +
                ',' +
                "\"registerJSBStartTime\":" + this.registerJSBStartTime +
                ',' +
                "\"registerJSBEndTime\":" + this.registerJSBEndTime +
                ',' +
                "\"loadUrlTime\":" + this.loadUrlTime +
                ',' +
                "\"onPageStartTime\":" + this.pageStartTime +
                ',' +
                "\"onPageFinishedTime\":" + this.pageFinishTime +
                '}';
    }

    /**
     * Writes end minus start under str only when both are positive and the difference is
     * non-negative. For example, (100, 350) puts 250, while (0, 350) and (400, 350) put nothing.
     */
    public final void putDuration(String str, long start, long end, JSONObject jSONObject) throws JSONException {
        if (start <= 0 || end <= 0) {
            return;
        }
        long duration = end - start;
        if (duration >= ((long) 0)) {
            jSONObject.put(str, duration);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable is thrown as-is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
