/*
 * Holds a list of watch-history entries for ADD_RECENT events, which the dispatcher ignores.
 * Equality uses Intrinsics.areEqual, so two payloads whose lists are both null are equal, and a
 * null list hashes to 0.
 */
package f.a.b.j.event;

import app.solution.data.WatchHistoryEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddRecentPayload {
    public final List<WatchHistoryEntity> items;

    public AddRecentPayload(List<WatchHistoryEntity> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddRecentPayload)) return false;

        AddRecentPayload that = (AddRecentPayload) other;
        return Intrinsics.areEqual(this.items, that.items);
    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AddRecentPayload(items=" + items + ")";
    }
}
