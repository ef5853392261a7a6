/*
 * Describes a collect change as a value object. The dispatcher uses only itemId, matching it
 * against three kinds of item. The type, scene, source and extra payload take part only in
 * equality, hashing and text output.
 */
package f.a.b.j.event;

import kotlin.jvm.internal.Intrinsics;

public final class CollectPayload {
    public final int itemType;
    /**
     * Compared with SolutionDetail.itemId, AiSolutionEntity.formulaId and PdfEntity.pdfId when
     * collected flags are set.
     */
    public final long itemId;
    public final int scene;
    public final int source;
    public final Object payload;

    public CollectPayload(int itemType,
                          long itemId,
                          int scene,
                          int source,
                          Object payload) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.scene = scene;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollectPayload)) return false;

        CollectPayload that = (CollectPayload) other;
        return this.itemType == that.itemType
                && this.itemId == that.itemId
                && this.scene == that.scene
                && this.source == that.source
                && Intrinsics.areEqual(this.payload, that.payload);
    }

    @Override
    public int hashCode() {
        // Combines all five fields with the 31 multiplier, so two payloads that are equal by
        // equals also hash the same.
        int result = Integer.hashCode(itemType);
        result = 31 * result + Long.hashCode(itemId);
        result = 31 * result + Integer.hashCode(scene);
        result = 31 * result + Integer.hashCode(source);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CollectPayload(" +
                "itemType=" + itemType +
                ", itemId=" + itemId +
                ", scene=" + scene +
                ", source=" + source +
                ", payload=" + payload +
                ")";
    }
}
