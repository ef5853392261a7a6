/*
 * A map of event parameters with first-write-wins merging, typed string lookup and conversion to a
 * JSONObject.
 */
package tracking.page;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventParams implements Serializable {
    public Map<String, Object> values = new HashMap<>();

    /**
     * Only fills keys missing here, so existing values win. Example: {a=1} merged with {a=2, b=3}
     * gives {a=1, b=3}. Returns this for chaining, and a null or empty argument changes nothing.
     */
    public EventParams merge(EventParams params) {
        if (params == null) {
            return this;
        }
        Set<String> keySet = params.values.keySet();
        if (keySet.isEmpty()) {
            return this;
        }
        for (String key : keySet) {
            if (!values.containsKey(key)) {
                values.put(key, params.values.get(key));
            }
        }
        return this;
    }

    public String getString(String key) {
        String value;
        try {
            // A non-String value makes the cast throw, which is caught, so the result is null then
            // as well as for a missing key.
            value = (String) values.get(key);
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        Set<String> keySet = values.keySet();
        if (!keySet.isEmpty()) {
            for (String key : keySet) {
                try {
                    // A value that JSONObject rejects, such as a NaN double, throws JSONException,
                    // and that key is left out.
                    json.put(key, values.get(key));
                } catch (JSONException e) {
                }
            }
        }
        return json;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
