package app.rating;

import org.json.JSONObject;

/**
 * Takes the rating prompt's events (name and parameters).
 */
public interface RatingEventListener {
    void onEvent(String event, JSONObject params);
}
