/*
 * Holds a document group's ids, title, subject, type information and content, with value equality,
 * hashing and a readable string; it is not parcelable. The no-arg constructor calls the bitmask
 * constructor with every bit set, and that constructor is the only other one.
 */
package app.pdf.data;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentGroupEntity {
    public int autoId;
    public Long groupId;
    public String groupTitle;
    public Integer subjectId;
    public Integer documentType;
    public String documentTypeString;
    public boolean showTypeString;
    public String documentContent;

    public DocumentGroupEntity() {
        // 255 sets all eight bits: autoId 0, groupId a boxed 0 rather than null, showTypeString
        // true, and every other field null.
        this(0,null,null,null,null,null,false,null,255);
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public DocumentGroupEntity(int autoId, Long groupId, String groupTitle, Integer subjectId, Integer documentType, String documentTypeString, boolean showTypeString, String documentContent, int defaults) {
        // Bits 1 through 0x80 match the parameters in order; this constructor assigns fields
        // directly instead of delegating to another constructor.
        this.autoId = (defaults & 1) != 0 ? 0 : autoId;
        // A defaulted groupId is Long 0, not null, so it equals a group built explicitly with id
        // 0.
        this.groupId = (defaults & 2) != 0 ? Long.valueOf(0L) : groupId;
        this.groupTitle = (defaults & 4) != 0 ? null : groupTitle;
        this.subjectId = (defaults & 8) != 0 ? null : subjectId;
        this.documentType = (defaults & 0x10) != 0 ? null : documentType;
        this.documentTypeString = (defaults & 0x20) != 0 ? null : documentTypeString;
        // A false argument takes effect only when bit 0x40 is clear, since the default is true.
        this.showTypeString = (defaults & 0x40) != 0 ? true : showTypeString;
        this.documentContent = (defaults & 0x80) != 0 ? null : documentContent;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DocumentGroupEntity) {
                DocumentGroupEntity other = (DocumentGroupEntity) o;
                // Boxed and string fields use a null-safe comparison, while autoId and
                // showTypeString compare as primitives.
                return this.autoId == other.autoId && Intrinsics.areEqual(this.groupId, other.groupId) && Intrinsics.areEqual(this.groupTitle, other.groupTitle)
                        && Intrinsics.areEqual(this.subjectId, other.subjectId) && Intrinsics.areEqual(this.documentType, other.documentType)
                        && Intrinsics.areEqual(this.documentTypeString, other.documentTypeString) && this.showTypeString == other.showTypeString
                        && Intrinsics.areEqual(this.documentContent, other.documentContent);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.autoId) * 31;
        result = (result + (this.groupId != null ? this.groupId.hashCode() : 0)) * 31;
        result = (result + (this.groupTitle != null ? this.groupTitle.hashCode() : 0)) * 31;
        result = (result + (this.subjectId != null ? this.subjectId.hashCode() : 0)) * 31;
        result = (result + (this.documentType != null ? this.documentType.hashCode() : 0)) * 31;
        result = (result + (this.documentTypeString != null ? this.documentTypeString.hashCode() : 0)) * 31;
        // The boolean adds 1 or 0 to the chain, matching how equals treats it.
        result = (result + (this.showTypeString ? 1 : 0)) * 31;
        return result + (this.documentContent != null ? this.documentContent.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DocumentGroupEntity(id=" + this.autoId + ", groupId=" + this.groupId + ", groupTitle=" + this.groupTitle + ", subjectId=" + this.subjectId + ", documentType=" + this.documentType + ", documentTypeString=" + this.documentTypeString + ", showTypeString=" + this.showTypeString + ", documentContent=" + this.documentContent + ")";
    }

}
