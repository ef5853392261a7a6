/*
 * Immutable holder of a paged watch-history load result: a success flag, the data list, newly
 * loaded entities, the next cursor and a more-pages flag. equals, hashCode and toString all cover
 * every field.
 */
package app.home.recent;

import app.solution.data.WatchHistoryEntity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RecentLoadMore {
    public final boolean success;
    public final List<WatchHistoryEntity> data;
    public final List<WatchHistoryEntity> loadEntities;
    public final Long cursor;
    public final Boolean hasMore;

    /**
     * Constructor with a mask: each set bit nulls its optional field, whatever was passed. Bit 4
     * nulls loadEntities, 8 nulls cursor and 0x10 nulls hasMore; other bits are ignored. For
     * example, mask 0x18 keeps loadEntities but nulls cursor and hasMore.
     */
    public RecentLoadMore(boolean success, List data, List loadEntities, Long cursor, Boolean hasMore, int mask) {
        List list1 = (mask & 4) != 0 ? null : loadEntities;
        Long cursor1 = (mask & 8) != 0 ? null : cursor;
        Boolean hasMore1 = (mask & 0x10) != 0 ? null : hasMore;
        this.success = success;
        this.data = data;
        this.loadEntities = list1;
        this.cursor = cursor1;
        this.hasMore = hasMore1;
    }

    public RecentLoadMore(boolean success, List<WatchHistoryEntity> data, List<WatchHistoryEntity> loadEntities, Long cursor, Boolean hasMore) {
        this.success = success;
        this.data = data;
        this.loadEntities = loadEntities;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    public final boolean isSuccess() {
        return success;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise all five fields must match, and a null
        // matches only a null.
        if (this != o) {
            if (o instanceof RecentLoadMore) {
                RecentLoadMore other = (RecentLoadMore) o;
                if (success == other.success && Intrinsics.areEqual(data, other.data)
                        && Intrinsics.areEqual(loadEntities, other.loadEntities)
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
        // Folds the fields with multiplier 31, each null field adding 0: success true with all
        // other fields null gives 31^4 = 923521, and success false with all null gives 0.
        int hash = (successHash != 0 ? 1 : successHash) * 31;
        List<WatchHistoryEntity> data = this.data;
        int hash1 = (hash + (data != null ? data.hashCode() : 0)) * 31;
        List<WatchHistoryEntity> loadEntities = this.loadEntities;
        int hash2 = (hash1 + (loadEntities != null ? loadEntities.hashCode() : 0)) * 31;
        Long cursor = this.cursor;
        int hash3 = (hash2 + (cursor != null ? cursor.hashCode() : 0)) * 31;
        Boolean hasMore = this.hasMore;
        return hash3 + (hasMore != null ? hasMore.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("RecentLoadMore(isSuccess=").append(success).append(", data=").append(data)
                .append(", loadEntities=").append(loadEntities).append(", cursor=").append(cursor).append(", hasMore=").append(hasMore)
                .append(")").toString();
    }
}
