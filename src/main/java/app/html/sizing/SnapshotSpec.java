/*
 * A mutable holder for a spec string, a width and an origin. Its equals, hashCode and toString
 * each use all three fields.
 */
package app.html.sizing;

import kotlin.jvm.internal.Intrinsics;

/**
 * 快照规格：规格字符串、宽度与来源。
 */
public final class SnapshotSpec {
    public String spec;
    public int width;
    public String origin;

    public SnapshotSpec(String spec, int width, String origin) {
        this.spec = spec;
        this.width = width;
        this.origin = origin;
    }

    /**
     * Null strings are compared null-safely, so two specs with null spec and null origin and equal
     * widths are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SnapshotSpec) {
                SnapshotSpec other = (SnapshotSpec) o;
                if (Intrinsics.areEqual(spec, other.spec) && width == other.width && Intrinsics.areEqual(origin, other.origin)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String spec = this.spec;
        int result = ((spec != null ? spec.hashCode() : 0) * 31 + width) * 31;
        String origin = this.origin;
        return result + (origin != null ? origin.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SnapShotSpec(spec=" + spec + ", width=" + width + ", origin=" + origin + ")";
    }
}
