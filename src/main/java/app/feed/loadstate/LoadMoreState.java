/*
 * Immutable result of one load-more request: the footer state plus optional page data, next cursor
 * and hasMore flag. equals, hashCode and toString cover all four fields, so two states built from
 * equal values compare equal. Constructors with fewer arguments leave the optional fields null.
 */
package app.feed.loadstate;

import app.outline.StringBuilders;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreState<T> {
    public final LoadMoreBottomState bottomState;
    public final Long cursor;
    public final Boolean hasMore;
    public final List<T> data;

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("LoadMoreState(loadMoreBottomState=");
        builder.append(this.bottomState);
        builder.append(", loadMoreData=");
        builder.append(this.data);
        builder.append(", cursor=");
        builder.append(this.cursor);
        builder.append(", hasMore=");
        builder.append(this.hasMore);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        LoadMoreBottomState loadMoreBottomState = this.bottomState;
        int i = 0;
        // Each field is folded in with a multiplier of 31, with null counting as 0. With only
        // bottomState set, the result is bottomState's hash times 31 × 31 × 31 = 29791.
        int hashCode = (loadMoreBottomState != null ? loadMoreBottomState.hashCode() : 0) * 31;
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
            if (obj instanceof LoadMoreState) {
                LoadMoreState loadMoreState = (LoadMoreState) obj;
                // Data lists compare element by element through List.equals, and a null field
                // matches only null.
                if (!Intrinsics.areEqual(this.bottomState, loadMoreState.bottomState) || !Intrinsics.areEqual(this.data, loadMoreState.data) || !Intrinsics.areEqual(this.cursor, loadMoreState.cursor) || !Intrinsics.areEqual(this.hasMore, loadMoreState.hasMore)) {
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
    public LoadMoreState(LoadMoreBottomState loadMoreBottomState) {
        // Mask 14 is 2 + 4 + 8, so data, cursor and hasMore are all left null.
        this(loadMoreBottomState, null, null, null, 14);
    }

    public LoadMoreState(LoadMoreBottomState loadMoreBottomState, List<? extends T> data, Long cursor, Boolean hasMore) {
        this.bottomState = loadMoreBottomState;
        // The list is stored as given, not copied, so later changes to it show through this state.
        this.data = (List<T>) data;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    // Bits 2, 4 and 8 of the mask leave data, cursor and hasMore unset.
    public LoadMoreState(LoadMoreBottomState loadMoreBottomState, List data, Long cursor, Boolean hasMore, int i) {
        // With mask 4, a call keeps data and hasMore but drops the cursor. No bit covers
        // bottomState, so it is always stored.
        data = (i & 2) != 0 ? null : data;
        cursor = (i & 4) != 0 ? null : cursor;
        hasMore = (i & 8) != 0 ? null : hasMore;
        this.bottomState = loadMoreBottomState;
        this.data = data;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }
}
