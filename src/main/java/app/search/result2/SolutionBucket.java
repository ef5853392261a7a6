/*
 * Holds one result tab: the callback that serves as its fragment, a flag source, a title, and
 * flags for an external source and a red dot. Equality and hashing cover all five fields with
 * null-tolerant comparison, so buckets with equal content match. The second constructor uses a bit
 * mask that replaces some arguments with defaults.
 */
package app.search.result2;

import com.outline.text.builder.LogBuilder;
import app.solution.detail.SolutionTabCallback;
import app.solution.flag.FlagSource;

import kotlin.jvm.internal.Intrinsics;

public final class SolutionBucket {
    public final SolutionTabCallback fragment;
    public final FlagSource tabEntityContainer;
    public final String title;
    public final boolean isExternal;
    public final boolean showRedDot;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolutionBucket)) {
            return false;
        }
        SolutionBucket solutionBucket = (SolutionBucket) obj;
        return Intrinsics.areEqual(this.tabEntityContainer, solutionBucket.tabEntityContainer) && Intrinsics.areEqual(this.fragment, solutionBucket.fragment) && Intrinsics.areEqual(this.title, solutionBucket.title) && this.isExternal == solutionBucket.isExternal && this.showRedDot == solutionBucket.showRedDot;
    }

    @Override
    public int hashCode() {
        FlagSource flagSource = this.tabEntityContainer;
        int i = 0;
        // Combines field hashes with a multiplier of 31; null fields count as 0 and booleans as 1
        // or 0.
        int hashCode = (flagSource != null ? flagSource.hashCode() : 0) * 31;
        SolutionTabCallback solutionTabCallback = this.fragment;
        int hashCode2 = (hashCode + (solutionTabCallback != null ? solutionTabCallback.hashCode() : 0)) * 31;
        String str = this.title;
        if (str != null) {
            i = str.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        boolean z = this.isExternal;
        int i3 = z ? 1 : 0;
        int i6 = (i2 + i3) * 31;
        boolean z3 = this.showRedDot;
        return i6 + (z3 ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("SolutionBucket(tabEntityContainer=");
        builder.append(this.tabEntityContainer);
        builder.append(", fragment=");
        builder.append(this.fragment);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", isExternal=");
        builder.append(this.isExternal);
        builder.append(", showRedDot=");
        builder.append(this.showRedDot);
        builder.append(")");
        return builder.toString();
    }

    public SolutionBucket(FlagSource flagSource, SolutionTabCallback solutionTabCallback, String title, boolean isExternal, boolean showRedDot) {
        this.tabEntityContainer = flagSource;
        this.fragment = solutionTabCallback;
        this.title = title;
        this.isExternal = isExternal;
        this.showRedDot = showRedDot;
    }

    public SolutionBucket(FlagSource flagSource, SolutionTabCallback solutionTabCallback, String title, boolean isExternal, boolean showRedDot, int defaultsMask) {
        // Mask bits 4, 8 and 16 replace the title with null, isExternal with false and showRedDot
        // with false; other bits are ignored. For example, mask 24 keeps the title but forces both
        // flags false.
        title = (defaultsMask & 4) != 0 ? null : title;
        isExternal = (defaultsMask & 8) != 0 ? false : isExternal;
        showRedDot = (defaultsMask & 16) != 0 ? false : showRedDot;
        this.tabEntityContainer = flagSource;
        this.fragment = solutionTabCallback;
        this.title = title;
        this.isExternal = isExternal;
        this.showRedDot = showRedDot;
    }
}
