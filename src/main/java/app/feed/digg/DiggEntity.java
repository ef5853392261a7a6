/*
 * Identifies one diggable item by item type and id, together with a mutable reaction type. equals,
 * hashCode and toString all cover the three fields.
 */
package app.feed.digg;

import com.outline.text.builder.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class DiggEntity {
    public final int diggItemType;
    public final String id;
    /**
     * This field is mutable yet part of equals and hashCode, so changing it while the entity is a
     * map key or in a hash set makes that entry unreachable.
     */
    public int reactionType;

    public DiggEntity(int diggItemType, String id, int reactionType) {
        this.diggItemType = diggItemType;
        this.id = id;
        this.reactionType = reactionType;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DiggEntity) {
                DiggEntity diggEntity = (DiggEntity) obj;
                // id is compared with areEqual, so two null ids count as a match.
                if (this.diggItemType == diggEntity.diggItemType && Intrinsics.areEqual(this.id, diggEntity.id) && this.reactionType == diggEntity.reactionType) {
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
        // Computes ((type*31)+idHash)*31+reaction, with 0 for a null id; an int's Integer hash is
        // the int itself. For example, type 2, null id and reaction 1 gives (62+0)*31+1 = 1923.
        int hashCode = Integer.valueOf(this.diggItemType).hashCode() * 31;
        String str = this.id;
        return Integer.valueOf(this.reactionType).hashCode() + ((hashCode + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("DiggEntity(diggItemType=");
        builder.append(this.diggItemType);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", reactionType=");
        return LogBuilder.closeWithInt(builder, this.reactionType, ")");
    }
}
