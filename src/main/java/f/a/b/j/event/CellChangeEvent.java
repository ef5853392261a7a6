/*
 * Pairs an EventType with a CellChangePayload; the dispatcher switches on the type and reads only
 * the matching payload field.
 */
package f.a.b.j.event;

import kotlin.jvm.internal.Intrinsics;

public final class CellChangeEvent {
    public final EventType type;
    public final CellChangePayload payload;

    public CellChangeEvent(EventType type, CellChangePayload payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CellChangeEvent)) return false;

        CellChangeEvent that = (CellChangeEvent) other;
        return Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.payload, that.payload);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with 0 standing in for a null type or payload.
        int result = (type != null ? type.hashCode() : 0) * 31;
        result += (payload != null ? payload.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CellChangeEvent(eventType=" + type + ", payload=" + payload + ")";
    }
}
