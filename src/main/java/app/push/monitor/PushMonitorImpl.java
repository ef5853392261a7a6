package app.push.monitor;

import lib.sdk.push.api.ProviderKey;
import lib.sdk.push.log.PushLogger;

import org.json.JSONObject;

/**
 * The push SDK's monitor. Monitor upload is not part of this build: events are written to the
 * push log and dropped.
 */
public final class PushMonitorImpl implements ProviderKey {
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        PushLogger.debug("Monitor", "drop event " + serviceName);
    }
}
