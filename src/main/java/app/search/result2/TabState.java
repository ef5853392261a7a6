/*
 * Immutable description of one result tab: its index, title, whether it is a result tab, a red-dot
 * flag and a solution count. It has value-based equals and hashCode and Kotlin-style default
 * handling through a bitmask constructor.
 */
package app.search.result2;

import com.outline.text.builder.LogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class TabState {
    public final boolean isResult;
    public final int index;
    public final boolean showRedDot;
    public final int solutionCount;
    public final String title;

    public TabState(int index, String title, boolean isResult, boolean showRedDot, int solutionCount) {
        this.index = index;
        this.title = title;
        this.isResult = isResult;
        this.showRedDot = showRedDot;
        this.solutionCount = solutionCount;
    }

    // Each set bit of defaultsMask replaces the matching parameter with its default value.
    public TabState(int index, String title, boolean isResult, boolean showRedDot, int solutionCount, int defaultsMask) {
        // The bits map in parameter order: 1 sets index to 0, 2 gives an empty title, 4 sets
        // isResult to true, 8 sets showRedDot to false and 16 sets solutionCount to 0. For
        // example, mask 6 replaces only the title and isResult.
        index = (defaultsMask & 1) != 0 ? 0 : index;
        title = (defaultsMask & 2) != 0 ? "" : title;
        isResult = (defaultsMask & 4) != 0 ? true : isResult;
        showRedDot = (defaultsMask & 8) != 0 ? false : showRedDot;
        solutionCount = (defaultsMask & 16) != 0 ? 0 : solutionCount;
        this.index = index;
        this.title = title;
        this.isResult = isResult;
        this.showRedDot = showRedDot;
        this.solutionCount = solutionCount;
    }

    public TabState() {
        // Mask 31 sets all five bits, so the arguments given here are ignored and the tab becomes
        // (0, empty title, isResult true, no red dot, 0).
        this(0, null, false, false, 0, 31);
    }

    /**
     * Equal only when all five fields match. The title is compared with null-tolerant equality.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TabState) {
                TabState tabState = (TabState) obj;
                if (this.index != tabState.index || !Intrinsics.areEqual(this.title, tabState.title) || this.isResult != tabState.isResult || this.showRedDot != tabState.showRedDot || this.solutionCount != tabState.solutionCount) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field is folded in with a factor of 31 in declaration order. Booleans count as 1 or
        // 0 and a null title as 0, which keeps the hash consistent with equals.
        int hashCode = Integer.valueOf(this.index).hashCode() * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        int resultBit = this.isResult ? 1 : 0;
        int hashCode3 = (hashCode2 + resultBit) * 31;
        int redDotBit = this.showRedDot ? 1 : 0;
        return Integer.valueOf(this.solutionCount).hashCode() + ((hashCode3 + redDotBit) * 31);
    }

    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("TabState(index=");
        builder.append(this.index);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", isResult=");
        builder.append(this.isResult);
        builder.append(", showRedDot=");
        builder.append(this.showRedDot);
        builder.append(", solutionCount=");
        return LogBuilder.finish(builder, this.solutionCount, ")");
    }
}
