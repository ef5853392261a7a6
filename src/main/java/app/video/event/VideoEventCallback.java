/*
 * Receives batches of video engine events as JSON arrays, either in the plain form or together
 * with a version string.
 */
package app.video.event;

import org.json.JSONArray;

public interface VideoEventCallback {
    void onEvents(JSONArray events);

    void onEventsV2(JSONArray events, String version);
}
