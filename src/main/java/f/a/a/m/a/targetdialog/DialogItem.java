/*
 * Value holder for one selectable row in the target dialogs: a number, its display text and a
 * mutable selected flag. Equality and hashing cover all three fields, so flipping the flag changes
 * both results.
 */
package f.a.a.m.a.targetdialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogItem {
    public final String description;
    /**
     * The only mutable field; ToggleSelectionAction flips it in place and the dialogs read it back
     * when the user confirms.
     */
    public boolean selected;
    public final int targetNum;

    public DialogItem(int targetNum, String description, boolean selected) {
        this.targetNum = targetNum;
        this.description = description;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DialogItem) {
                DialogItem dialogItem = (DialogItem) obj;
                // Two items are equal only when number, description and flag all match; areEqual
                // treats two null descriptions as equal.
                if (!(this.targetNum != dialogItem.targetNum || !Intrinsics.areEqual(this.description, dialogItem.description) || this.selected != dialogItem.selected)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = Integer.hashCode(this.targetNum) * 31;
        String str = this.description;
        // A null description adds 0, which keeps hashing consistent with equals for two items
        // whose descriptions are both null.
        int i2 = (i + (str != null ? str.hashCode() : 0)) * 31;
        return i2 + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DialogItemView(targetNum=");
        sb.append(this.targetNum);
        sb.append(", des=");
        sb.append(this.description);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
