/*
 * A popup menu entry identified only by its title; equality, hashing and the string form all use
 * the title alone.
 */
package app.feed.card;

import app.outline.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class PopupOption {
    public final String title;

    public boolean equals(Object obj) {
        String otherTitle = null;
        if (!(obj instanceof PopupOption)) {
            obj = null;
        }
        PopupOption popupOption = (PopupOption) obj;
        if (popupOption != null) {
            otherTitle = popupOption.title;
        }
        // Null-safe, so two options whose titles are both null are equal.
        return Intrinsics.areEqual(otherTitle, this.title);
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        String str = this.title;
        // A null title hashes to 0, matching the null-safe equals.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return StringBuilders.build(StringBuilders.newBuilder("PopupOption(title="), this.title, ")");
    }

    public PopupOption(String str) {
        this.title = str;
    }
}
