/*
 * Holds the display data for one book entry in nine final fields: six strings and three ints. The
 * constructor sets every field once, so an instance never changes after creation. equals, hashCode
 * and toString all use the same nine fields in constructor order. As a result, two instances with
 * matching fields are interchangeable as map keys or list entries.
 */
package app.library.popular;

import kotlin.jvm.internal.Intrinsics;

public final class BookInfoContent {
    public final int bookCoverNameColor;
    public final int bookCoverRes;
    public final String bookClass;
    public final String bookName;
    public final String bookSolutionCount;
    public final String bookSubject;
    public final int bookTypeColor;
    public final String bookType;
    public final String title;

    /**
     * Stores the arguments as given with no null checks, so any string field may be null; equals,
     * hashCode and toString all accept that.
     */
    public BookInfoContent(String title, int bookCoverRes, String bookType, String bookName, String bookClass, String bookSubject, String bookSolutionCount, int bookCoverNameColor, int bookTypeColor) {
        this.title = title;
        this.bookCoverRes = bookCoverRes;
        this.bookType = bookType;
        this.bookName = bookName;
        this.bookClass = bookClass;
        this.bookSubject = bookSubject;
        this.bookSolutionCount = bookSolutionCount;
        this.bookCoverNameColor = bookCoverNameColor;
        this.bookTypeColor = bookTypeColor;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut: the same reference is equal without comparing any field.
        if (this != o) {
            if (o instanceof BookInfoContent) {
                BookInfoContent other = (BookInfoContent) o;
                // Strings go through Intrinsics.areEqual, which treats two nulls as equal and
                // never calls equals on a null field; ints use ==. The first mismatch
                // short-circuits to return false.
                if (Intrinsics.areEqual(this.title, other.title) && this.bookCoverRes == other.bookCoverRes && Intrinsics.areEqual(this.bookType, other.bookType)
                        && Intrinsics.areEqual(this.bookName, other.bookName) && Intrinsics.areEqual(this.bookClass, other.bookClass)
                        && Intrinsics.areEqual(this.bookSubject, other.bookSubject) && Intrinsics.areEqual(this.bookSolutionCount, other.bookSolutionCount)
                        && this.bookCoverNameColor == other.bookCoverNameColor && this.bookTypeColor == other.bookTypeColor) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int lastHash = 0;
        // Folds fields as h = h*31 + fieldHash, with a null string counting as 0 and
        // Integer.hashCode returning the int itself. Example: title null and bookCoverRes 1 give
        // (0*31 + 1)*31 = 31 before bookType is added. Products wrap on int overflow.
        int hashCode = (((title != null ? title.hashCode() : 0) * 31) + Integer.hashCode(this.bookCoverRes)) * 31;
        String value = this.bookType;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.bookName;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.bookClass;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.bookSubject;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.bookSolutionCount;
        // bookSolutionCount enters through lastHash, which stays 0 when the field is null.
        if (value != null) {
            lastHash = value.hashCode();
        }
        return ((((hashCode + lastHash) * 31) + Integer.hashCode(this.bookCoverNameColor)) * 31) + Integer.hashCode(this.bookTypeColor);
    }

    @Override
    public String toString() {
        // Lists all nine fields as name=value pairs; StringBuilder.append writes a null string as
        // the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BookInfoContent(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", bookCoverRes=");
        stringBuilder.append(this.bookCoverRes);
        stringBuilder.append(", bookType=");
        stringBuilder.append(this.bookType);
        stringBuilder.append(", bookName=");
        stringBuilder.append(this.bookName);
        stringBuilder.append(", bookClass=");
        stringBuilder.append(this.bookClass);
        stringBuilder.append(", bookSubject=");
        stringBuilder.append(this.bookSubject);
        stringBuilder.append(", bookSolutionCount=");
        stringBuilder.append(this.bookSolutionCount);
        stringBuilder.append(", bookCoverNameColor=");
        stringBuilder.append(this.bookCoverNameColor);
        stringBuilder.append(", bookTypeColor=");
        stringBuilder.append(this.bookTypeColor);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
