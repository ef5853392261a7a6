package app.log.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A monitor event: a name, string params and extra JSON values. Built either field by field
 * ({@link #create()}) or through one of the two builders.
 */
public final class Event {
    public String name;
    public Map<String, String> params;
    public JSONObject extras;

    public Event() {
    }

    public Event(EventBuilder builder) {
        this.name = builder.name;
        this.params = toStringMap(builder.params);
        this.extras = builder.extras;
    }

    public static Event create() {
        return new Event();
    }

    public static EventBuilder builder() {
        return new EventBuilder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private static Map<String, String> toStringMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    @Override
    public String toString() {
        return "Event(name=" + name + ", params=" + params + ", extras=" + extras + ")";
    }

    /** Name, params and extras as JSON, as the share and screenshot flows fill them. */
    public static final class EventBuilder {
        public String name;
        public JSONObject params;
        public JSONObject extras;
    }

    /** Name, string params ({@code extra}) and JSON values ({@code data}). */
    public static final class Builder {
        public String name;
        public Map<String, String> extra;
        public JSONObject data;

        public Event build() {
            Event event = new Event();
            event.name = name;
            event.params = extra;
            event.extras = data;
            return event;
        }
    }
}
