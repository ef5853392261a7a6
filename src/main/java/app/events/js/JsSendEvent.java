/*
 * Immutable event pairing an event name with a JSONObject payload; equals, hashCode and toString
 * all use both fields, and either field may be null.
 */
package app.events.js;

import com.outline.text.builder.LogBuilder;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JsSendEvent {
    public final String eventName;
    public final JSONObject payload;

    public JsSendEvent(String eventName, JSONObject payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JsSendEvent) {
                JsSendEvent jsSendEvent = (JsSendEvent) obj;
                // Both fields go through the null-safe Intrinsics.areEqual, so the payloads are
                // compared by JSONObject's own equals.
                if (Intrinsics.areEqual(this.eventName, jsSendEvent.eventName) && Intrinsics.areEqual(this.payload, jsSendEvent.payload)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.eventName;
        // Each null field counts as 0: for a name whose hash is h and a null payload the result is
        // 31*h + 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        JSONObject json = this.payload;
        return hashCode + (json != null ? json.hashCode() : 0);
    }

    public String toString() {
        // The string is built by passing the opening text to LogBuilder.start, then appending each
        // label and field value and a closing parenthesis.
        StringBuilder builder = LogBuilder.start("JsSendEvent(eventName=");
        builder.append(this.eventName);
        builder.append(", payload=");
        builder.append(this.payload);
        builder.append(")");
        return builder.toString();
    }
}
