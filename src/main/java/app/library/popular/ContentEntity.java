/*
 * Pairs a subject name and numeric subject id with the BookInfoContent for that subject. All three
 * fields are final and set only in the constructor. Equality and hashing cover all three fields
 * and rely on BookInfoContent's own equals and hashCode for the nested book.
 */
package app.library.popular;

import kotlin.jvm.internal.Intrinsics;

public final class ContentEntity {
    public final BookInfoContent bookContent;
    public final String subject;
    public final int subjectId;

    public ContentEntity(String subject, int subjectId, BookInfoContent bookInfoContent) {
        this.subject = subject;
        this.subjectId = subjectId;
        this.bookContent = bookInfoContent;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ContentEntity) {
                ContentEntity other = (ContentEntity) o;
                // bookContent is compared by value through BookInfoContent.equals, and two null
                // contents count as equal.
                if (Intrinsics.areEqual(this.subject, other.subject) && this.subjectId == other.subjectId && Intrinsics.areEqual(this.bookContent, other.bookContent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String subject = this.subject;
        int contentHash = 0;
        // Same 31-multiplier fold as BookInfoContent: (subjectHash*31 + subjectId)*31 +
        // contentHash. A null subject or a null bookContent contributes 0.
        int hashCode = (((subject != null ? subject.hashCode() : 0) * 31) + Integer.hashCode(this.subjectId)) * 31;
        BookInfoContent bookInfoContent = this.bookContent;
        if (bookInfoContent != null) {
            contentHash = bookInfoContent.hashCode();
        }
        return hashCode + contentHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ContentEntity(subject=");
        stringBuilder.append(this.subject);
        stringBuilder.append(", subjectId=");
        stringBuilder.append(this.subjectId);
        stringBuilder.append(", bookContent=");
        stringBuilder.append(this.bookContent);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
