/*
 * Stand-in for the maker's APM agent service interface (com.bytedance.services.apm.api.IApmAgent).
 */
package com.bytedance.services.apm.api;

import org.json.JSONObject;

/** Takes monitor events (name, category, metric, extra log). */
public interface IApmAgent {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog);

    /** Takes a built event. */
    default void monitorEvent(app.apm.event.MonitorEvent event) {
        monitorEvent(event.serviceName, event.category, event.metric, event.extraLog);
    }
}
