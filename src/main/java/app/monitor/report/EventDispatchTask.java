/*
 * Defers an event name and its JSON data to EventTracker.track, running the call on whatever
 * thread executes this Runnable.
 */
package app.monitor.report;

import app.monitor.track.event.EventTracker;

import org.json.JSONObject;

public final class EventDispatchTask implements Runnable {
    public final JSONObject eventData;
    public final String eventName;

    public EventDispatchTask(String eventName, JSONObject eventData) {
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override // java.lang.Runnable
    public void run() {
        EventTracker.track(this.eventName, this.eventData);
    }
}
