/*
 * Carries a map from item id to new grade for PROGRESS events. Only movies whose itemId is a key
 * in the map are changed. Equality and hashing follow the map's own.
 */
package f.a.b.j.event;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressPayload {
    public final Map<Long, Integer> map;

    public ProgressPayload(Map<Long, Integer> map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressPayload)) return false;

        ProgressPayload that = (ProgressPayload) other;
        return Intrinsics.areEqual(this.map, that.map);
    }

    @Override
    public int hashCode() {
        return map != null ? map.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ProgressPayload(map=" + map + ")";
    }
}
