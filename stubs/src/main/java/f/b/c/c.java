/*
 * Stand-in for the maker's APM event monitor, under the short name the code uses (f.b.c.c).
 * APM upload is not available here: events are accepted and dropped.
 */
package f.b.c;

import org.json.JSONObject;

/** Monitor events (service name, status or category, metric, extra); dropped. */
public final class c {
    private c() {
    }

    public static void a(String serviceName, int status, JSONObject metric, JSONObject extra) {
    }

    public static void a(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
    }
}
