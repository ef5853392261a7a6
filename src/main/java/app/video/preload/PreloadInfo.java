/*
 * Value object describing a preload request with plain strings and a long: a video model string, a
 * resolution name and a preload size. It has field-wise equals, hashCode and toString, and
 * PreloadInfoFactory produces it by index.
 */
package app.video.preload;

import kotlin.jvm.internal.Intrinsics;

import com.outline.text.builder.LogBuilder;

public final class PreloadInfo {

    public final String videoModelStr;
    public final String resolution;
    public final long preloadSize;

    public PreloadInfo(String videoModelStr, String resolution, long preloadSize) {
            this.videoModelStr = videoModelStr;
            this.resolution = resolution;
            this.preloadSize = preloadSize;
        }


    /**
     * Equal when both strings match, with nulls counting as equal via Intrinsics.areEqual, and
     * when the sizes are the same value.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreloadInfo) {
                PreloadInfo info = (PreloadInfo)other;
                if (Intrinsics.areEqual(this.videoModelStr, info.videoModelStr) && Intrinsics.areEqual(this.resolution, info.resolution) && this.preloadSize == info.preloadSize) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes (h(videoModelStr)*31 + h(resolution))*31 + Long.hashCode(preloadSize), using 0 for
     * a null string; one local is reused for both strings.
     */
    public int hashCode() {
        String value = this.videoModelStr;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.resolution;
        return (result + (value != null ? value.hashCode() : 0)) * 31 + Long.hashCode(this.preloadSize);
    }

    public String toString() {
        return LogBuilder.endWithLong(LogBuilder.create("PreloadInfo(videoModelStr=").append(this.videoModelStr).append(", resolution=").append(this.resolution).append(", preloadSize="), this.preloadSize, ")");
    }
}
