package app.report.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom performance event (e.g. "fps_drop") for the monitor: its service name, the scene it
 * was taken in, the measured values, the category and metric objects, and extra parameters that
 * the reporter adds before it is sent.
 */
public final class CustomEvent {
    public final String serviceName;
    public final String scene;
    public final JSONObject values;
    public final JSONObject category;
    public final JSONObject metric;
    public final JSONObject extraParams = new JSONObject();

    public CustomEvent(String serviceName, String scene, JSONObject values, JSONObject category,
            JSONObject metric) {
        this.serviceName = serviceName;
        this.scene = scene;
        this.values = values;
        this.category = category;
        this.metric = metric;
    }

    /** The event as one JSON object. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("service", this.serviceName);
            json.put("scene", this.scene);
            json.put("value", this.values);
            json.put("category", this.category);
            json.put("metric", this.metric);
            json.put("extra", this.extraParams);
        } catch (JSONException ignored) {
            // keys are never null
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
