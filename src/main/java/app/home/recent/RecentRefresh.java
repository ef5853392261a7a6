/*
 * Immutable holder of a watch-history refresh result: a success flag, the data list, the next
 * cursor and a more-pages flag, with value-based equals, hashCode and toString over all four.
 */
package app.home.recent;

import app.solution.data.WatchHistoryEntity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RecentRefresh {
    public final boolean success;
    public final List<WatchHistoryEntity> data;
    public final Long cursor;
    public final Boolean hasMore;

    /**
     * Constructor with a mask: bit 2 nulls data, 4 nulls cursor and 8 nulls hasMore. Any other bit
     * has no effect, so success is always kept; mask 6 keeps only success and hasMore.
     */
    public RecentRefresh(boolean success, List data, Long cursor, Boolean hasMore, int mask) {
        List list1 = (mask & 2) != 0 ? null : data;
        Long cursor1 = (mask & 4) != 0 ? null : cursor;
        Boolean hasMore1 = (mask & 8) != 0 ? null : hasMore;
        this.success = success;
        this.data = list1;
        this.cursor = cursor1;
        this.hasMore = hasMore1;
    }

    public RecentRefresh(boolean success, List<WatchHistoryEntity> data, Long cursor, Boolean hasMore) {
        this.success = success;
        this.data = data;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RecentRefresh) {
                RecentRefresh other = (RecentRefresh) o;
                if (success == other.success && Intrinsics.areEqual(data, other.data)
                        && Intrinsics.areEqual(cursor, other.cursor)
                        && Intrinsics.areEqual(hasMore, other.hasMore)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int successHash = this.success ? 1 : 0;
        // Success true with all other fields null hashes to 31^3 = 29791; a false flag with all
        // fields null hashes to 0.
        int hash = (successHash != 0 ? 1 : successHash) * 31;
        List<WatchHistoryEntity> data = this.data;
        int hash1 = (hash + (data != null ? data.hashCode() : 0)) * 31;
        Long cursor = this.cursor;
        int hash2 = (hash1 + (cursor != null ? cursor.hashCode() : 0)) * 31;
        Boolean hasMore = this.hasMore;
        return hash2 + (hasMore != null ? hasMore.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("RecentRefresh(isSuccess=").append(success).append(", data=").append(data).append(", cursor=")
                .append(cursor).append(", hasMore=").append(hasMore).append(")").toString();
    }
}
