/*
 * Stand-in for the maker's APM monitor client (monitor.event.Uploader). APM upload is not available:
 * events are accepted and dropped, and no service switch is on.
 */
package monitor.event;

import org.json.JSONObject;

/** Takes monitor events for upload and answers service switches. */
public class Uploader {
    /** Whether the server turned the named service on; always false here. */
    public boolean isEnabled(String service) {
        return false;
    }

    /** Accepts an event and drops it. */
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
    }

    /** Accepts a status and duration event and drops it. */
    public void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject extra) {
    }
}
