/*
 * Holds one selectable language entry: its text, a drawable id, a language string and a selection
 * flag. Unlike the other select types, every argument is stored exactly as passed, with no default
 * mask. Equals and hashCode compare all four fields, so toggling selected on an object used as a
 * hash set member or map key leaves it under its old hash.
 */
package app.profile2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLanguageSelectData {

    public ProfileLanguageSelectData(String content, int drawableResId, String language, boolean isSelect) {
        this.content = content;
        this.resId = drawableResId;
        this.language = language;
        this.selected = isSelect;
    }

    public final String content;

    public final int resId;

    public final String language;

    public boolean selected;

    public final boolean isSelected() {
        return this.selected;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("[ProfileLanguageSelectData(content = ");
        builder.append(this.content);
        builder.append(", ");
        builder.append("drawableResId = ");
        builder.append(this.resId);
        builder.append(", language = ");
        builder.append(this.language);
        builder.append(", isSelect = ");
        builder.append(this.selected);
        builder.append(")]");
        return builder.toString();
    }

    public int hashCode() {
        // For example, content "a" (hash 97), resId 0, a null language and selected false give 97
        // * 31 * 31 * 31 = 2889727.
        int result = ((((this.content != null ? this.content.hashCode() : 0) * 31) + Integer.hashCode(this.resId)) * 31 + (this.language != null ? this.language.hashCode() : 0)) * 31;
        return result + (this.selected ? 1 : 0);
    }

    public boolean equals(Object obj) {
        // Returns true for the same object and false for null or another type; otherwise it
        // compares the fields null-safely.
        if (this != obj) {
            if (obj instanceof ProfileLanguageSelectData) {
                ProfileLanguageSelectData profileLanguageSelectData = (ProfileLanguageSelectData) obj;
                if (Intrinsics.areEqual(this.content, profileLanguageSelectData.content) && this.resId == profileLanguageSelectData.resId && Intrinsics.areEqual(this.language, profileLanguageSelectData.language) && this.selected == profileLanguageSelectData.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
