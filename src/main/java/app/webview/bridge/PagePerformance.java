package app.webview.bridge;

import org.json.JSONObject;

/**
 * A web page's load timestamps (milliseconds) as the page's performance timing reports them
 * through the bridge, parsed from that JSON, with the JSON itself kept beside them.
 */
public final class PagePerformance {
    public long navigationStart;
    public long redirectStart;
    public long redirectEnd;
    public long fetchStart;
    public long domainLookupStart;
    public long domainLookupEnd;
    public long connectStart;
    public long connectEnd;
    public long requestStart;
    public long responseStart;
    public long responseEnd;
    public long domLoading;
    public long domContentLoadedEventStart;
    public long domContentLoadedEventEnd;
    public long loadEventStart;
    public long loadEventEnd;

    /** The timing JSON these values were read from; not part of the parsed data. */
    public transient JSONObject extraJson;

    public long getDomainLookupStart() {
        return this.domainLookupStart;
    }

    public long getResponseStart() {
        return this.responseStart;
    }
}
