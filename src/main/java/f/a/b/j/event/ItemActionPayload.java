/*
 * Describes an action applied to one item. The type picks movies or AI solutions, and actionType
 * is written into that item's ItemActionEntity. Equality and hashing cover all three fields, and
 * Intrinsics.areEqual treats two null ids as equal.
 */
package f.a.b.j.event;

import kotlin.jvm.internal.Intrinsics;

public final class ItemActionPayload {

    public final int actionItemType;
    /**
     * Held as text: the dispatcher compares it with the decimal string of a numeric id, so "42"
     * matches id 42 while " 42" or "042" match nothing.
     */
    public final String itemId;
    /**
     * Stored as the action value on each matched item, replacing any earlier value.
     */
    public final int actionType;

    /**
     * @param actionItemType 1: solution, 2: ai_solution
     */
    public ItemActionPayload(int actionItemType,
                             String itemId,
                             int actionType){
        this.actionItemType = actionItemType;
        this.itemId = itemId;
        this.actionType = actionType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemActionPayload)) return false;

        ItemActionPayload that = (ItemActionPayload) other;
        return this.actionItemType == that.actionItemType
                && Intrinsics.areEqual(this.itemId, that.itemId)
                && this.actionType == that.actionType;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(actionItemType);
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        result = 31 * result + Integer.hashCode(actionType);
        return result;
    }

    @Override
    public String toString() {
        return "ItemActionPayload(" +
                "actionItemType=" + actionItemType +
                ", itemId=" + itemId +
                ", actionType=" + actionType +
                ")";
    }
}
