package app.web.monitor.stat;

import org.json.JSONException;
import org.json.JSONObject;

import npth.util.NpthUtils;

/**
 * Base for the stat reporters. It inherits no-op callbacks and routes every upload through
 * report().
 */
public abstract class BaseReporter extends WebEventListener.WebEventAdapter {
    public Host host;

    public BaseReporter(Host host) {
        this.host = host;
    }

    /**
     * Null JSON arguments are replaced by empty objects, so monitorEvent always gets three objects.
     * "status" is written into extra and overwrites any existing value.
     */
    public void report(String event, String category, JSONObject extra, JSONObject metric, JSONObject category1) throws JSONException {
        if (extra == null) {
            extra =new JSONObject();
        }
        if (metric == null) {
            metric = new JSONObject();
        }
        if (category1 == null) {
            category1 = new JSONObject();
        }

        // A non-null host that is not a WebViewMonitor throws ClassCastException here.
        if (host != null) {
            WebViewMonitor monitor = (WebViewMonitor) host;
        }

        extra.put("status", category);
        NpthUtils.monitorEvent(event, extra, metric, category1);
    }

    @Override
    public boolean isEnabled() {
        if (host != null) {
            WebViewMonitor monitor = (WebViewMonitor) host;
        }
        return true;
    }
}
