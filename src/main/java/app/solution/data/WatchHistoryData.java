/*
 * Pairs a WatchHistoryEntity, which may be null, with a final isTime flag, and compares and hashes
 * by both.
 */
package app.solution.data;

import kotlin.jvm.internal.Intrinsics;

public final class WatchHistoryData {
    public WatchHistoryEntity data;
    public final boolean isTime;

    public WatchHistoryData(WatchHistoryEntity data, boolean isTime) {
        this.data = data;
        this.isTime = isTime;
    }

    @Override
    public int hashCode() {
        WatchHistoryEntity watchHistoryEntity = this.data;
        int dataHash = (watchHistoryEntity != null ? watchHistoryEntity.hashCode() : 0) * 31;
        boolean isTime = this.isTime;
        // Example: null data with isTime true hashes to 0 * 31 + 1 = 1.
        return dataHash + (isTime ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WatchHistoryData) {
                WatchHistoryData watchHistory = (WatchHistoryData) obj;
                // data is compared through WatchHistoryEntity's own equals, and two null data
                // values count as equal.
                if (Intrinsics.areEqual(this.data, watchHistory.data) && this.isTime == watchHistory.isTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WatchHistoryData(data=");
        builder.append(this.data);
        builder.append(", isTime=");
        return builder.append(this.isTime).append(")").toString();
    }
}
