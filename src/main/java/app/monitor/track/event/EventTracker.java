package app.monitor.track.event;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

/**
 * Tracks a named monitor event with its data. The analytics upload service is not part of this
 * build, so the event is written to the debug log and dropped.
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String name, JSONObject data) {
        Logger.d("EventTracker", name + " " + data);
    }
}
