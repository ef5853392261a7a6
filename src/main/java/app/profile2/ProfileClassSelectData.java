/*
 * Holds one selectable class entry: its text, two resource ids, a selection flag and an optional
 * icon id, with equals and hashCode comparing all five fields. A bit mask tells the constructor
 * which arguments to replace with defaults. Only selected and iconResId can change later, and
 * changing them while the object is a hash set member or map key leaves it under its old hash.
 */
package app.profile2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClassSelectData {

    public ProfileClassSelectData(String content, int resId, int resIdSecondary, boolean isSelect, Integer iconResId, int paramsMask) {
        content = (paramsMask & 1) != 0 ? "" : content;
        isSelect = (paramsMask & 8) != 0 ? false : isSelect;
        // Bit 16 clears iconResId to null. For example, mask 25 (1 + 8 + 16) gives content "",
        // selected false and no icon.
        iconResId = (paramsMask & 16) != 0 ? null : iconResId;
        this.content = content;
        this.resId = resId;
        this.resIdSecondary = resIdSecondary;
        this.selected = isSelect;
        this.iconResId = iconResId;
    }

    public final String content;

    public final int resId;

    public final int resIdSecondary;

    public boolean selected;

    public String toString() {
        StringBuilder builder = new StringBuilder("[ProfileClassSelectData(content = ");
        builder.append(this.content);
        builder.append(", resId = ");
        builder.append(this.resId);
        builder.append("");
        builder.append(this.resIdSecondary);
        builder.append(", isSelect = ");
        builder.append(this.selected);
        builder.append(")]");
        return builder.toString();
    }

    public int hashCode() {
        int result = (((this.content != null ? this.content.hashCode() : 0) * 31 + Integer.hashCode(this.resId)) * 31 + Integer.hashCode(this.resIdSecondary)) * 31;
        // For example, null content, resId 1, resIdSecondary 2, selected true and a null icon give
        // ((1*31+2)*31+1)*31 = 31744.
        return (result + (this.selected ? 1 : 0)) * 31 + (this.iconResId != null ? this.iconResId.hashCode() : 0);
    }

    public Integer iconResId;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfileClassSelectData) {
                ProfileClassSelectData profileClassSelectData = (ProfileClassSelectData) obj;
                // Intrinsics.areEqual treats two nulls as equal and compares Integer icon ids by
                // value, not by reference.
                if (Intrinsics.areEqual(this.content, profileClassSelectData.content) && this.resId == profileClassSelectData.resId && this.resIdSecondary == profileClassSelectData.resIdSecondary && this.selected == profileClassSelectData.selected && Intrinsics.areEqual(this.iconResId, profileClassSelectData.iconResId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
