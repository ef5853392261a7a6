/*
 * Immutable event holding one nullable Long pdfId, with value equality, a hash and a readable
 * string all based on that one field.
 */
package app.events.document;

import com.outline.text.builder.LogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentIsNewClickEvent {
    public final Long pdfId;

    public DocumentIsNewClickEvent(Long pdfId) {
        this.pdfId = pdfId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DocumentIsNewClickEvent) {
                DocumentIsNewClickEvent documentIsNewClickEvent = (DocumentIsNewClickEvent) obj;
                // Intrinsics.areEqual is null-safe, so two events with null pdfId are equal, and
                // null never equals a non-null id.
                if (Intrinsics.areEqual(this.pdfId, documentIsNewClickEvent.pdfId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long id = this.pdfId;
        // A null pdfId hashes to 0, matching equals, which treats two nulls as equal.
        if (id != null) {
            return id.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder builder = LogBuilder.start("DocumentIsNewClickEvent(pdfId=");
        builder.append(this.pdfId);
        builder.append(")");
        return builder.toString();
    }
}
