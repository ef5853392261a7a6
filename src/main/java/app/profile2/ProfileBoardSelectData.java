/*
 * Holds one selectable board entry: its text, two resource ids and a selection flag, with equals
 * and hashCode comparing all four fields. The constructor takes a mask saying which arguments to
 * replace with defaults. Because content and selected are mutable and feed hashCode, changing
 * either while the object is a hash set member or map key leaves it stored under its old hash.
 */
package app.profile2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileBoardSelectData {

    public ProfileBoardSelectData(String content, int resId, int resIdSecondary, boolean isSelect, int paramsMask) {
        // Bit 1 forces content to "" and bit 8 forces selected to false. For example, mask 9
        // applies both, mask 0 keeps the passed values, and bits 2 and 4 are never checked.
        content = (paramsMask & 1) != 0 ? "" : content;
        isSelect = (paramsMask & 8) != 0 ? false : isSelect;
        this.content = content;
        this.resId = resId;
        this.resIdSecondary = resIdSecondary;
        this.selected = isSelect;
    }

    public String content;

    public final int resId;

    public final int resIdSecondary;

    public boolean selected;

    public String toString() {
        StringBuilder builder = new StringBuilder("[ProfileBoardSelectData(content = ");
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
        return result + (this.selected ? 1 : 0);
    }

    public boolean equals(Object obj) {
        // Identity returns true at once; null fails instanceof and returns false.
        if (this != obj) {
            if (obj instanceof ProfileBoardSelectData) {
                ProfileBoardSelectData profileBoardSelectData = (ProfileBoardSelectData) obj;
                if (Intrinsics.areEqual(this.content, profileBoardSelectData.content) && this.resId == profileBoardSelectData.resId && this.resIdSecondary == profileBoardSelectData.resIdSecondary && this.selected == profileBoardSelectData.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
