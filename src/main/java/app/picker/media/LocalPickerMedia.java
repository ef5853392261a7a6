/*
 * Immutable description of a locally picked media item: its Uri and an optional width and height.
 * The constructor's mask can force width and height to 0. equals, hashCode and toString all use
 * the three fields.
 */
package app.picker.media;

import android.net.Uri;

import com.outline.text.builder.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class LocalPickerMedia {
    public final Uri localUri;
    public final Integer width;
    public final Integer height;

    public LocalPickerMedia(Uri localUri, Integer width, Integer height, int mask) {
        // Bit 2 of mask replaces width with 0 and bit 4 replaces height with 0, whatever was
        // passed. For example, mask 6 gives 0 by 0, and mask 0 keeps the arguments, which may be
        // null.
        Integer zero = 0;
        width = (mask & 2) != 0 ? zero : width;
        height = (mask & 4) != 0 ? zero : height;
        this.localUri = localUri;
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalPickerMedia) {
                LocalPickerMedia localPickerMedia = (LocalPickerMedia) obj;
                // areEqual treats null and 0 as different, so a null width does not equal a width
                // forced to 0.
                if (Intrinsics.areEqual(this.localUri, localPickerMedia.localUri) && Intrinsics.areEqual(this.width, localPickerMedia.width) && Intrinsics.areEqual(this.height, localPickerMedia.height)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Uri uri = this.localUri;
        int i = 0;
        // Combines (uriHash*31 + widthHash)*31 + heightHash, counting nulls as 0. For example, a
        // null Uri with width 3 and height 4 gives (0+3)*31+4 = 97.
        int hashCode = (uri != null ? uri.hashCode() : 0) * 31;
        Integer num = this.width;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.height;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("LocalPickerMedia(localUri=");
        builder.append(this.localUri);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(")");
        return builder.toString();
    }
}
