/*
 * Holds the shared state of a solution card item (title, optional highlight flag, popup config,
 * description, and the expanded and selected flags) and defines value equality over all six. The
 * seven-argument constructor applies defaults from a bit mask before storing the fields, so
 * callers can omit arguments by setting their bits. Expanded, selected and description stay
 * writable after construction, so an item's equality can change while it sits in a list.
 */
package app.feed.card;

import app.feed.presenter.AdapterItem;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSolutionItem extends AdapterItem {
    public String description;
    public final Boolean highlighted;
    public boolean selected;
    public final PopupConfig popupConfig;
    public final String title;
    public boolean expanded;

    public boolean equals(Object obj) {
        // Any BaseSolutionItem subclass qualifies, so items of two different subclasses with the
        // same six values compare equal. Anything else becomes null and ends in false by the
        // expanded check at the latest, even when this item's title, highlight and popup config
        // are null.
        BaseSolutionItem baseSolutionItem = (BaseSolutionItem) (!(obj instanceof BaseSolutionItem) ? null : obj);
        // Comparisons run in the order title, highlight, popup config, expanded, selected,
        // description, and the first mismatch returns false. Nullable values use null-safe
        // equality, with two nulls counting as equal.
        if (Intrinsics.areEqual(baseSolutionItem != null ? baseSolutionItem.getTitle() : null, getTitle())) {
            BaseSolutionItem baseSolutionItem2 = (BaseSolutionItem) (!(obj instanceof BaseSolutionItem) ? null : obj);
            if (Intrinsics.areEqual(baseSolutionItem2 != null ? baseSolutionItem2.getHighlighted() : null, getHighlighted())) {
                BaseSolutionItem baseSolutionItem3 = (BaseSolutionItem) (!(obj instanceof BaseSolutionItem) ? null : obj);
                // PopupConfig equality looks only at the options list, so items that differ only
                // in their popup listener still match here.
                if (Intrinsics.areEqual(baseSolutionItem3 != null ? baseSolutionItem3.getPopupConfig() : null, getPopupConfig())) {
                    if (!(obj instanceof BaseSolutionItem)) {
                        obj = null;
                    }
                    BaseSolutionItem baseSolutionItem4 = (BaseSolutionItem) obj;
                    if (baseSolutionItem4 == null || baseSolutionItem4.isExpanded() != isExpanded()) {
                        return false;
                    }
                    if (!(obj instanceof BaseSolutionItem)) {
                        obj = null;
                    }
                    BaseSolutionItem baseSolutionItem5 = (BaseSolutionItem) obj;
                    if (baseSolutionItem5 == null || baseSolutionItem5.isSelected() != isSelected()) {
                        return false;
                    }
                    if (!(obj instanceof BaseSolutionItem)) {
                        obj = null;
                    }
                    BaseSolutionItem baseSolutionItem6 = (BaseSolutionItem) obj;
                    // Description is compared last; the default "" and null do not match each
                    // other.
                    if (!Intrinsics.areEqual(baseSolutionItem6 != null ? baseSolutionItem6.getDescription() : null, getDescription())) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return this.title;
    }

    public PopupConfig getPopupConfig() {
        return this.popupConfig;
    }

    public String getDescription() {
        return this.description;
    }

    public Boolean getHighlighted() {
        return this.highlighted;
    }

    /**
     * Unlike getHighlighted, which may return null, this maps null to false.
     */
    public boolean isHighlighted() {
        return Boolean.TRUE.equals(this.highlighted);
    }

    public int hashCode() {
        return super.hashCode();
    }

    // Bits 2 to 32 of the mask fall back to null, null, false, false and "".
    public BaseSolutionItem(String title, Boolean highlighted, PopupConfig popupConfig, boolean expanded, boolean selected, String description, int i) {
        // With mask 56 (8 + 16 + 32), a call keeps the passed highlight and popup config but
        // stores false, false and "". Bit 1 is not read, so the title is stored as given.
        highlighted = (i & 2) != 0 ? null : highlighted;
        popupConfig = (i & 4) != 0 ? null : popupConfig;
        expanded = (i & 8) != 0 ? false : expanded;
        selected = (i & 16) != 0 ? false : selected;
        description = (i & 32) != 0 ? "" : description;
        this.title = title;
        this.highlighted = highlighted;
        this.popupConfig = popupConfig;
        this.expanded = expanded;
        this.selected = selected;
        this.description = description;
    }
}
