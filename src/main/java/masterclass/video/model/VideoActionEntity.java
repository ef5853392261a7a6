/*
 * Mutable holder of three reaction counts and the user's own action code, with value-based
 * equality and hashing over all four fields.
 */
package masterclass.video.model;

public final class VideoActionEntity {
    public long greatCount;
    public long ordinaryCount;
    public long badCount;
    public int selfAction;

    public VideoActionEntity(long greatCount, long ordinaryCount, long badCount, int selfAction) {
        this.greatCount = greatCount;
        this.ordinaryCount = ordinaryCount;
        this.badCount = badCount;
        this.selfAction = selfAction;
    }

    // Each set bit of defaultMask makes the matching value start at zero.
    public VideoActionEntity(long greatCount, long ordinaryCount, long badCount, int selfAction, int defaultMask) {
        // For example, a mask of 5 (bits 1 and 4) zeroes greatCount and badCount and keeps
        // ordinaryCount and selfAction.
        long great = (defaultMask & 1) != 0 ? 0L : greatCount;
        long ordinary = (defaultMask & 2) != 0 ? 0L : ordinaryCount;
        long bad = (defaultMask & 4) != 0 ? 0L : badCount;
        int self = (defaultMask & 8) != 0 ? 0 : selfAction;
        this.greatCount = great;
        this.ordinaryCount = ordinary;
        this.badCount = bad;
        this.selfAction = self;
    }

    public VideoActionEntity() {
        // Mask 15 sets all four bits, so every field starts at zero whatever values are passed.
        this(0L, 0L, 0L, 0, 15);
    }

    /**
     * Builds a new instance from the four given values; the receiver's own fields are not used.
     */
    public final VideoActionEntity copy(long greatCount, long ordinaryCount, long badCount, int selfAction) {
        return new VideoActionEntity(greatCount, ordinaryCount, badCount, selfAction);
    }

    public String toString() {
        return "VideoActionEntity(greatCount=" + this.greatCount + ", ordinaryCount=" + this.ordinaryCount + ", badCount=" + this.badCount + ", selfAction=" + this.selfAction + ")";
    }

    public int hashCode() {
        // The hash is computed from the current field values, so it changes whenever a field is
        // reassigned, and equals follows the same four fields.
        return ((Long.hashCode(this.greatCount) * 31 + Long.hashCode(this.ordinaryCount)) * 31 + Long.hashCode(this.badCount)) * 31 + Integer.hashCode(this.selfAction);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoActionEntity) {
                VideoActionEntity entity = (VideoActionEntity) other;
                if (this.greatCount == entity.greatCount && this.ordinaryCount == entity.ordinaryCount && this.badCount == entity.badCount && this.selfAction == entity.selfAction) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
