/*
 * Stand-in for the APM SDK's monitor event (app.apm.event.MonitorEvent): one event for
 * IApmAgent.monitorEvent, built with its Builder.
 */
package app.apm.event;

import org.json.JSONObject;

/** A monitor event: service name, category, metric and extra log, and whether to upload at once. */
public final class MonitorEvent {
    public final String serviceName;
    public final JSONObject category;
    public final JSONObject metric;
    public final JSONObject extraLog;
    public final boolean uploadImmediately;

    public MonitorEvent(Builder builder) {
        this.serviceName = builder.serviceName;
        this.category = builder.category;
        this.metric = builder.metric;
        this.extraLog = builder.extraLog;
        this.uploadImmediately = builder.uploadImmediately;
    }

    /** Collects the parts of an event. */
    public static final class Builder {
        public String serviceName;
        public JSONObject category;
        public JSONObject metric;
        public JSONObject extraLog;
        public boolean uploadImmediately;

        public Builder(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
