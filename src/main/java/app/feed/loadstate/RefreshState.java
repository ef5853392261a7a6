/*
 * Immutable result of a page refresh: the page state plus optional data, next cursor and hasMore
 * flag, with value equality and hashing over all four fields. The shorter constructors null out
 * the optional fields, so a state made from a page state alone carries no data.
 */
package app.feed.loadstate;

import app.outline.StringBuilders;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshState<T> {
    public final Long cursor;
    public final List<T> data;
    public final Boolean hasMore;
    public final RefreshPageState pageState;

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("RefreshState(pageState=");
        builder.append(this.pageState);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", cursor=");
        builder.append(this.cursor);
        builder.append(", hasMore=");
        builder.append(this.hasMore);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        RefreshPageState refreshPageState = this.pageState;
        int i = 0;
        // Fields combine as ((page × 31 + data) × 31 + cursor) × 31 + hasMore, with null as 0. For
        // example, a data list hashing to 1 with nothing else set gives 1 × 31 × 31 = 961.
        int hashCode = (refreshPageState != null ? refreshPageState.hashCode() : 0) * 31;
        List<T> list = this.data;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        Long l = this.cursor;
        int hashCode3 = (hashCode2 + (l != null ? l.hashCode() : 0)) * 31;
        Boolean bool = this.hasMore;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode3 + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RefreshState) {
                RefreshState refreshState = (RefreshState) obj;
                // Fields are compared in the same order toString prints them, stopping at the
                // first difference; a null field equals only null.
                if (!Intrinsics.areEqual(this.pageState, refreshState.pageState) || !Intrinsics.areEqual(this.data, refreshState.data) || !Intrinsics.areEqual(this.cursor, refreshState.cursor) || !Intrinsics.areEqual(this.hasMore, refreshState.hasMore)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * A state with no data, cursor or hasMore, as the loading and error states are posted.
     */
    public RefreshState(RefreshPageState refreshPageState) {
        // Mask 14 sets bits 2, 4 and 8, which nulls data, cursor and hasMore.
        this(refreshPageState, null, null, null, 14);
    }

    public RefreshState(RefreshPageState refreshPageState, List<? extends T> data, Long cursor, Boolean hasMore) {
        this.pageState = refreshPageState;
        // The list is kept as passed, not copied.
        this.data = (List<T>) data;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    // Bits 2, 4 and 8 of the mask leave data, cursor and hasMore unset.
    public RefreshState(RefreshPageState refreshPageState, List data, Long cursor, Boolean hasMore, int i) {
        // With mask 8, data and cursor stay as passed and hasMore becomes null; pageState has no
        // bit and is always stored.
        data = (i & 2) != 0 ? null : data;
        cursor = (i & 4) != 0 ? null : cursor;
        hasMore = (i & 8) != 0 ? null : hasMore;
        this.pageState = refreshPageState;
        this.data = data;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }
}
