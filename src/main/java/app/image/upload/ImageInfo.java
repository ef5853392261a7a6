/*
 * Immutable record of a key with a pixel width and height, compared and hashed on all three fields
 * so that equal triples match in sets and maps.
 */
package app.image.upload;

import kotlin.jvm.internal.Intrinsics;

public final class ImageInfo {
    public final String tosKey;
    public final int width;
    public final int height;

    public ImageInfo(String tosKey, int width, int height) {
        this.tosKey = tosKey;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageInfo) {
                ImageInfo info = (ImageInfo) other;
                if (Intrinsics.areEqual(this.tosKey, info.tosKey) && this.width == info.width && this.height == info.height) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String key = this.tosKey;
        // A null key contributes 0, so key null, width 2 and height 3 give (0*31+2)*31+3 = 65.
        return ((key != null ? key.hashCode() : 0) * 31 + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height);
    }

    @Override
    public String toString() {
        return "ImageInfo(tosKey='" + this.tosKey + "', width=" + this.width + ", height=" + this.height + ')';
    }
}
