/*
 * Immutable value object bundling a string key, a VideoModel, a Resolution and a long preload
 * size. It gives field-wise equality and hashing, and a readable toString built through
 * LogBuilder.
 */
package app.video.preload;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;

import com.outline.text.builder.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class InnerPreloadInfo {

    public final String key;
    public final VideoModel videoModel;
    public final Resolution resolution;
    public final long preloadSize;

    public InnerPreloadInfo(String key, VideoModel videoModel, Resolution resolution, long preloadSize) {
            this.key = key;
            this.videoModel = videoModel;
            this.resolution = resolution;
            this.preloadSize = preloadSize;
        }


    /**
     * Two instances are equal only when all four fields match. Intrinsics.areEqual treats two
     * nulls as equal, so null fields compare without throwing, and the size is compared by value.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InnerPreloadInfo) {
                InnerPreloadInfo info = (InnerPreloadInfo)other;
                if (Intrinsics.areEqual(this.key, info.key) && Intrinsics.areEqual(this.videoModel, info.videoModel) && Intrinsics.areEqual(this.resolution, info.resolution) && this.preloadSize == info.preloadSize) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in declaration order as ((h(key)*31 + h(videoModel))*31 + h(resolution))*31
     * + Long.hashCode(preloadSize), using 0 for a null field, so objects that are equal by equals
     * hash alike.
     */
    public int hashCode() {
        String key = this.key;
        int result = (key != null ? key.hashCode() : 0) * 31;
        VideoModel videoModel = this.videoModel;
        result = (result + (videoModel != null ? videoModel.hashCode() : 0)) * 31;
        Resolution resolution = this.resolution;
        return (result + (resolution != null ? resolution.hashCode() : 0)) * 31 + Long.hashCode(this.preloadSize);
    }

    public String toString() {
        return LogBuilder.endWithLong(LogBuilder.create("InnerPreloadInfo(key=").append(this.key).append(", videoModel=").append(this.videoModel).append(", resolution=").append(this.resolution).append(", preloadSize="), this.preloadSize, ")");
    }
}
