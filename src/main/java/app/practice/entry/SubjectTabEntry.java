/*
 * Immutable value describing one subject tab: its title, subject code and whether it is selected.
 * Equality and hashing cover all three fields, so two entries differing only in selection are
 * unequal.
 */
package app.practice.entry;

import com.outline.text.builder.LogBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 科目tab的对象，用于告诉view要以什么样子渲染一个tab.
 * @property subject
 * @property isSelected
 */
public final class SubjectTabEntry {
    public final String title;
    public final int subject;
    public final boolean selected;

    /**
     * Callers passing mask 0 keep their isSelected value; only bit 4 is examined, and other bits
     * have no effect.
     */
    public SubjectTabEntry(String title, int subject, boolean isSelected, int mask) {
        // bit 4 of the mask means isSelected takes its default, false
        if ((mask & 4) != 0) {
            isSelected = false;
        }
        this.title = title;
        this.subject = subject;
        this.selected = isSelected;
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.begin("SubjectTabEntry(title=").append(this.title).append(", subject=");
        return LogBuilder.finish(builder.append(this.subject).append(", isSelected="), this.selected, ")");
    }

    @Override
    public int hashCode() {
        // Combines fields as (titleHash*31 + subject)*31 + selected; for a null title, subject 2
        // and selected true that gives (0 + 2)*31 + 1 = 63.
        int hash = this.title != null ? this.title.hashCode() : 0;
        hash = (hash * 31 + Integer.hashCode(this.subject)) * 31;
        boolean isSelected = this.selected;
        int selectedHash = isSelected ? 1 : 0;
        return hash + selectedHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubjectTabEntry) {
                SubjectTabEntry entry = (SubjectTabEntry) other;
                // Intrinsics.areEqual treats two null titles as equal.
                if (Intrinsics.areEqual(this.title, entry.title) && this.subject == entry.subject && this.selected == entry.selected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /** An entry that is not selected. */
    public SubjectTabEntry(String title, int subject) {
        this(title, subject, false);
    }

    /**
     * The three-argument form stores the values as given, with no mask handling.
     */
    public SubjectTabEntry(String title, int subject, boolean isSelected) {
        this.title = title;
        this.subject = subject;
        this.selected = isSelected;
    }
}
