/*
 * Immutable event holding a nullable vid string and an int duration; equals and hashCode use both,
 * and the constructor takes vid first.
 */
package app.events.video;

import com.outline.text.builder.LogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayDurationEvent {
    public final int duration;
    public final String vid;

    public VideoPlayDurationEvent(String vid, int duration) {
        this.vid = vid;
        this.duration = duration;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoPlayDurationEvent) {
                VideoPlayDurationEvent videoPlayDurationEvent = (VideoPlayDurationEvent) obj;
                // The vid is compared null-safely, and the duration is compared as a plain int.
                if (Intrinsics.areEqual(this.vid, videoPlayDurationEvent.vid) && this.duration == videoPlayDurationEvent.duration) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.vid;
        // Integer.valueOf(d).hashCode() is d itself, so a null vid with duration 90 hashes to 90,
        // and a vid hashing to h gives 31*h + 90.
        return Integer.valueOf(this.duration).hashCode() + ((str != null ? str.hashCode() : 0) * 31);
    }

    public String toString() {
        StringBuilder builder = LogBuilder.start("VideoPlayDurationEvent(vid=");
        builder.append(this.vid);
        builder.append(", duration=");
        return LogBuilder.finish(builder, this.duration, ")");
    }
}
