package app.log.send;

import android.content.Context;
import android.util.Pair;

import app.log.send.event.EventRecord;

import org.json.JSONObject;

/**
 * Turns one recorded event into a stored upload: its row id and payload text. Analytics upload is
 * not available here, so nothing is stored and no upload is made.
 */
public final class EventBuilder {
    private static volatile EventBuilder instance;

    private EventBuilder() {
    }

    public static EventBuilder getInstance(Context context) {
        if (instance == null) {
            synchronized (EventBuilder.class) {
                if (instance == null) {
                    instance = new EventBuilder();
                }
            }
        }
        return instance;
    }

    /** The stored row id and payload of the event with the header; none (null). */
    public Pair<Long, String> build(EventRecord record, JSONObject header) {
        return null;
    }
}
