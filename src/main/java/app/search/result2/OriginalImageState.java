package app.search.result2;

import app.outline.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder whose equality and hashing cover all four fields, with nulls allowed for both
 * strings. The no-argument form has null strings and a size of 0 by 0.
 */
public final class OriginalImageState {
    public final String remoteUrl;
    public final String localPath;
    public final int width;
    public final int height;

    public OriginalImageState() {
        this(null, null, 0, 0);
    }

    public OriginalImageState(String str, String str2, int i, int i3) {
        this.remoteUrl = str;
        this.localPath = str2;
        this.width = i;
        this.height = i3;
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
        String str = this.remoteUrl;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.localPath;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Folds the fields with multiplier 31 in declaration order. With null strings, width 2 and
        // height 3: 3 + (2 + 0*31)*31 = 65.
        return Integer.hashCode(this.height) + ((Integer.hashCode(this.width) + ((hashCode + i) * 31)) * 31);
    }

    @Override
    public String toString() {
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
