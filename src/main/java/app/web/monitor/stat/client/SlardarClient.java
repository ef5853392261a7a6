/*
 * Wraps an Uploader to answer per-service on/off switches and logs each lookup. The static
 * instance must be assigned before getInstance is called, otherwise getInstance throws
 * IllegalStateException.
 */
package app.web.monitor.stat.client;

import app.web.monitor.stat.Monitor;
import monitor.event.Uploader;
import npth.util.NpthUtils;

public class SlardarClient implements Monitor {
    public static SlardarClient instance;

    public final Uploader client;

    public SlardarClient(Uploader client) {
        this.client = client;
    }

    public static SlardarClient getInstance() {
        if (instance == null) {
            throw new IllegalStateException("not initClient!");
        }
        return instance;
    }

    public boolean isServiceEnabled(String service) {
        boolean enabled = client.isEnabled(service);
        String msg = "getServiceSwitch " + service + " " + enabled;
        NpthUtils.logError("bw_SdkSlardarMonitor");
        return enabled;
    }
}
