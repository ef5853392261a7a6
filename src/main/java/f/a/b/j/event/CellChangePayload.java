/*
 * Bundles up to five optional change payloads in one object carried by a CellChangeEvent. The
 * receiver reads only the field that matches the event type, so a payload normally has just one
 * field set. The six-argument constructor takes a bitmask that can force chosen arguments to null.
 * The convenience constructors call it with a mask of 0, so their single argument is kept. The
 * fields are mutable, so they can be set after construction.
 */
package f.a.b.j.event;

import kotlin.jvm.internal.Intrinsics;

public final class CellChangePayload {
    public CollectPayload collectPayload;
    public UnCollectPayload unCollectPayload;
    public ProgressPayload progressPayload;
    public AddRecentPayload addRecentPayload;
    public ItemActionPayload itemActionPayload;

    public CellChangePayload() {
        // A mask of 31 sets all five bits (1+2+4+8+16), so every field starts null whatever the
        // arguments are.
        this(null, null, null, null, null,31);
    }

    /** A payload holding only a collect change. */
    public CellChangePayload(CollectPayload collectPayload) {
        this(collectPayload, null, null, null, null, 0);
    }

    /** A payload holding only an uncollect change. */
    public CellChangePayload(UnCollectPayload unCollectPayload) {
        this(null, unCollectPayload, null, null, null, 0);
    }

    /** A payload holding only a progress change. */
    public CellChangePayload(ProgressPayload progressPayload) {
        this(null, null, progressPayload, null, null, 0);
    }

    public CellChangePayload(CollectPayload collectPayload,
                             UnCollectPayload unCollectPayload,
                             ProgressPayload progressPayload,
                             AddRecentPayload addRecentPayload,
                             ItemActionPayload itemActionPayload,
                             int i) {
        // Each set bit nulls one argument before it is stored: 1 collect, 2 uncollect, 4 progress,
        // 8 add-recent, 16 item-action. For example, i = 5 clears collect and progress and keeps
        // the other three.
        if ((i & 1) != 0) collectPayload = null;
        if ((i & 2) != 0) unCollectPayload = null;
        if ((i & 4) != 0) progressPayload = null;
        if ((i & 8) != 0) addRecentPayload = null;
        if ((i & 16) != 0) itemActionPayload = null;
        this.collectPayload = collectPayload;
        this.unCollectPayload = unCollectPayload;
        this.progressPayload = progressPayload;
        this.addRecentPayload = addRecentPayload;
        this.itemActionPayload = itemActionPayload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CellChangePayload)) return false;

        CellChangePayload that = (CellChangePayload) other;
        return Intrinsics.areEqual(this.collectPayload, that.collectPayload) && Intrinsics.areEqual(this.unCollectPayload, that.unCollectPayload) && Intrinsics.areEqual(this.progressPayload, that.progressPayload) && Intrinsics.areEqual(this.addRecentPayload, that.addRecentPayload) && Intrinsics.areEqual(this.itemActionPayload, that.itemActionPayload);
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with the 31 multiplier, so a null field adds
        // 0 at its step.
        int result = (collectPayload != null ? collectPayload.hashCode() : 0) * 31;
        result += (unCollectPayload != null ? unCollectPayload.hashCode() : 0);
        result = (result * 31) + (progressPayload != null ? progressPayload.hashCode() : 0);
        result = (result * 31) + (addRecentPayload != null ? addRecentPayload.hashCode() : 0);
        result = (result * 31) + (itemActionPayload != null ? itemActionPayload.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CellChangePayload(" +
                "collectPayload=" + collectPayload +
                ", unCollectPayload=" + unCollectPayload +
                ", progressPayload=" + progressPayload +
                ", addRecentPayload=" + addRecentPayload +
                ", itemActionPayload=" + itemActionPayload +
                ")";
    }
}
