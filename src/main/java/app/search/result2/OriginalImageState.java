/*
 * A value object for an original image: its remote URL, local path, width and height. Equality and
 * hashing use all four fields, and null strings are allowed. The no-argument constructor gives
 * nulls and zero sizes.
 */
package app.search.result2;

import app.outline.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class OriginalImageState {
    public final String remoteUrl;
    public final String localPath;
    public final int width;
    public final int height;

    public OriginalImageState() {
        this(null, null, 0, 0);
    }

    public OriginalImageState(String remoteUrl, String localPath, int width, int height) {
        this.remoteUrl = remoteUrl;
        this.localPath = localPath;
        this.width = width;
        this.height = height;
    }

    /** The remote image address (the callers' name for remoteUrl). */
    public String getImageUrl() {
        return this.remoteUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OriginalImageState) {
                OriginalImageState originalImageState = (OriginalImageState) obj;
                // Intrinsics.areEqual treats two nulls as equal. Two states with null URL and path
                // and the same size therefore compare equal.
                if (Intrinsics.areEqual(this.remoteUrl, originalImageState.remoteUrl) && Intrinsics.areEqual(this.localPath, originalImageState.localPath) && this.width == originalImageState.width && this.height == originalImageState.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String remoteUrl = this.remoteUrl;
        int localPathHash = 0;
        int hashCode = (remoteUrl != null ? remoteUrl.hashCode() : 0) * 31;
        String localPath = this.localPath;
        if (localPath != null) {
            localPathHash = localPath.hashCode();
        }
        // Fields are combined in order as ((url * 31 + path) * 31 + width) * 31 + height, with
        // null strings counting as 0. For null strings, width 2 and height 3, this gives (0 + 2) *
        // 31 + 3 = 65.
        return Integer.hashCode(this.height) + ((Integer.hashCode(this.width) + ((hashCode + localPathHash) * 31)) * 31);
    }

    @Override
    public String toString() {
        // This produces text such as OriginalImageState(remoteUrl=null, localPath=p, width=2,
        // height=3). The height and the closing parenthesis are passed to StringBuilders.finish.
        StringBuilder a = StringBuilders.start("OriginalImageState(remoteUrl=");
        a.append(this.remoteUrl);
        a.append(", localPath=");
        a.append(this.localPath);
        a.append(", width=");
        a.append(this.width);
        a.append(", height=");
        return StringBuilders.finish(a, this.height, ")");
    }
}
