package tracking.page;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives each finished analytics event (name and params) from the event reporter.
 */
public interface TrackableMarker {

    void onEvent(String name, JSONObject json) throws JSONException;
}
