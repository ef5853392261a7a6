/*
 * Stand-in for the maker's APM monitor client (monitor.event.Uploader). APM upload is not available:
 * events are accepted and dropped, and no service switch is on.
 */
package monitor.event;

import org.json.JSONObject;

import java.util.Map;

/** Takes monitor events for upload and answers service switches. */
public class Uploader {
    /** The events waiting for upload; nothing is kept here. */
    public final EventCache cache = new EventCache();
    /** Whether new data is dropped at the server's request. */
    public final DataCache dataCache = new DataCache();
    /** Set when the server asked to stop uploading. */
    public volatile boolean paused;

    /** Sends what is waiting at once; nothing is waiting here. */
    public void flush() {
    }

    /** The waiting events and whether taking more is stopped. */
    public static final class EventCache {
        public volatile boolean stopped;

        public void clear() {
        }
    }

    /** Whether new data is dropped. */
    public static final class DataCache {
        public volatile boolean dropping;
    }
    /** Whether the server turned the named service on; always false here. */
    public boolean isEnabled(String service) {
        return false;
    }

    /** Accepts an event and drops it. */
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
    }

    /** Sets how often the events are uploaded, in milliseconds; nothing is uploaded here. */
    public void setIntervalMs(long intervalMs) {
    }

    /** Accepts a timing event of a request and drops it. */
    public void uploadEvent(String category, long value, long duration, String serviceName, String url, String path,
                            int statusCode) {
    }

    /** Accepts a named log entry and drops it. */
    public void uploadLog(String name, JSONObject data, long timestamp) {
    }

    /** Accepts a failed API call sample and drops it. */
    public void uploadApiError(long value, long duration, String serviceName, String url, String path, int statusCode,
                               JSONObject extra) {
    }

    /** Accepts an API call sample and drops it. */
    public void uploadApiAll(long value, long duration, String serviceName, String url, String path, int statusCode,
                             JSONObject extra) {
    }

    /** Accepts a status and duration event and drops it. */
    public void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject extra) {
    }

    /** Parameters the host adds to every upload. */
    public interface CommonParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }
}
