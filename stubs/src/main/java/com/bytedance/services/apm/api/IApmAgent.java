/*
 * Stand-in for the maker's APM agent service interface (com.bytedance.services.apm.api.IApmAgent).
 */
package com.bytedance.services.apm.api;

import org.json.JSONObject;

/** Takes monitor events (name, category, metric, extra log). */
public interface IApmAgent {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog);
}
