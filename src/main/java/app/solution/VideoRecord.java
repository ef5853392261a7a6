/*
 * Value record for a watched video: id, duration, playback progress, item id, content and an
 * optional frame name. equals, hashCode and toString cover all six fields. frameName is the only
 * field that can change after construction, so changing it alters both equality and the hash of
 * that instance.
 */
package app.solution;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRecord {
    public final String vid;
    public final long duration;
    public final long videoProgress;
    public final long itemId;
    public final String content;
    public String frameName;

    /**
     * Bit 32 of defaultMask replaces frameName with null. Every other bit is ignored, so the other
     * five arguments are always stored as passed.
     */
    public VideoRecord(String vid, long duration, long videoProgress, long itemId, String content, String frameName, int defaultMask) {
        frameName = (defaultMask & 32) != 0 ? null : frameName; // frameName
        this.vid = vid;
        this.duration = duration;
        this.videoProgress = videoProgress;
        this.itemId = itemId;
        this.content = content;
        this.frameName = frameName;
    }

    public final long getDuration() {
        return this.duration;
    }

    /**
     * Longs are compared by value and strings null-safely.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoRecord) {
                VideoRecord record = (VideoRecord)other;
                if (Intrinsics.areEqual(this.vid, record.vid) && this.duration == record.duration && this.videoProgress == record.videoProgress && this.itemId == record.itemId && Intrinsics.areEqual(this.content, record.content) && Intrinsics.areEqual(this.frameName, record.frameName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same field order as equals, applying (result + fieldHash) * 31 per field, with null
     * strings as 0. Each long is reduced by Long.hashCode to (int)(v ^ (v >>> 32)), so a duration
     * of 5 contributes 5 and one of 2^32 contributes 1.
     */
    public int hashCode() {
        String text = this.vid;
        int fieldHash = text != null ? text.hashCode() : 0;
        int result = ((fieldHash * 31 + Long.hashCode(this.duration)) * 31 + Long.hashCode(this.videoProgress)) * 31;
        fieldHash = Long.hashCode(this.itemId);
        result = (result + fieldHash) * 31;
        text = this.content;
        fieldHash = text != null ? text.hashCode() : 0;
        result = (result + fieldHash) * 31;
        text = this.frameName;
        fieldHash = text != null ? text.hashCode() : 0;

        return result + fieldHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VideoRecord(vid=");
        builder.append(this.vid);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", videoProgress=");
        builder.append(this.videoProgress);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", frameName=");
        builder.append(this.frameName);
        builder.append(")");
        return builder.toString();
    }

}
