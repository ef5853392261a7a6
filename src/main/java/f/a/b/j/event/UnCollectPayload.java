/*
 * Describes an uncollect change. The dispatcher reads only itemId, matching it against the same
 * three id fields as a collect change. The type, scene and extra payload take part only in
 * equality, hashing and text output.
 */
package f.a.b.j.event;

import kotlin.jvm.internal.Intrinsics;

public final class UnCollectPayload {


    public final int itemType;
    /**
     * Compared with SolutionDetail.itemId, AiSolutionEntity.formulaId and PdfEntity.pdfId when
     * collected flags are cleared.
     */
    public final long itemId;
    public final int scene;
    public final Object payload;

    public UnCollectPayload(int itemType,
                            long itemId,
                            int scene,
                            Object payload){
        this.itemType = itemType;
        this.itemId = itemId;
        this.scene = scene;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnCollectPayload)) return false;

        UnCollectPayload that = (UnCollectPayload) other;
        return this.itemType == that.itemType
                && this.itemId == that.itemId
                && this.scene == that.scene
                && Intrinsics.areEqual(this.payload, that.payload);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain as the collect payload, but has no source term.
        int result = Integer.hashCode(itemType);
        result = 31 * result + Long.hashCode(itemId);
        result = 31 * result + Integer.hashCode(scene);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnCollectPayload(" +
                "itemType=" + itemType +
                ", itemId=" + itemId +
                ", scene=" + scene +
                ", payload=" + payload +
                ")";
    }
}
