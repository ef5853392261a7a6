/*
 * Holds one book cover as an immutable value: a cover resource id, four text labels, and a name
 * colour and a type colour. All of these are public final and set once by the constructor. equals,
 * hashCode and toString each cover all seven fields, and equals agrees with hashCode, so two
 * entries with the same values act as one key in hash-based collections.
 */
package app.cover.model;

import kotlin.jvm.internal.Intrinsics;

public final class BookCoverEntity {


    public final int bookCoverRes;
    /**
     * 教材类型标签
     */
    public final String bookType;
    /**
     * 教材名字标签
     */
    public final String bookName;
    /**
     * 年级标签
     */
    public final String bookClass;
    /**
     * 科目标签
     */
    public final String bookSubject;
    /**
     * 教材名字颜色
     */
    public final int bookNameColor;
    /**
     * 教材类型颜色
     */
    public final int bookTypeColor;

    /**
     * Create a new instance of the BookCoverEntity class
     *
     * @param bookCoverRes   封面资源id
     * @param bookType       教材类型标签
     * @param bookName       教材名字标签
     * @param bookClass      年级标签
     * @param bookSubject    科目标签
     * @param bookNameColor  教材名字颜色
     * @param bookTypeColor  教材类型颜色
     */
    public BookCoverEntity(int bookCoverRes, String bookType, String bookName, String bookClass, String bookSubject, int bookNameColor, int bookTypeColor) {
        this.bookCoverRes = bookCoverRes;
        this.bookType = bookType;
        this.bookName = bookName;
        this.bookClass = bookClass;
        this.bookSubject = bookSubject;
        this.bookNameColor = bookNameColor;
        this.bookTypeColor = bookTypeColor;
    }

    public final String getBookName() {
        return bookName;
    }

    /**
     * The same instance returns true at once. Null, or any other class, fails the instanceof test
     * and returns false. Strings are compared with Intrinsics.areEqual, so two null labels count
     * as equal.
     */
    @Override
    public boolean equals(Object other) {

        BookCoverEntity bookCoverEntity = null;
        boolean result;
        if (this != other) {
            if (other instanceof BookCoverEntity) {
                bookCoverEntity = (BookCoverEntity) other;
                if (this.bookCoverRes == bookCoverEntity.bookCoverRes && Intrinsics.areEqual(this.bookType, bookCoverEntity.bookType) && Intrinsics.areEqual(this.bookName, bookCoverEntity.bookName) && Intrinsics.areEqual(this.bookClass, bookCoverEntity.bookClass) && Intrinsics.areEqual(this.bookSubject, bookCoverEntity.bookSubject) && this.bookNameColor == bookCoverEntity.bookNameColor && this.bookTypeColor == bookCoverEntity.bookTypeColor) {
                    result = true;
                    return result;
                }
            }
            result = false;
        } else {
            result = true;
        }

        return result;

    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as hash * 31 + field, where a null string adds 0
        // and Integer.hashCode returns the int itself. Example: bookCoverRes 1 with every other
        // field null or 0 gives 31, 961, 29791, 923521, 28629151, then 887503681.
        int hash = Integer.hashCode(this.bookCoverRes) * 31;
        String field = this.bookType;
        int fieldHash = 0;
        int partial = (hash + (field != null ? field.hashCode() : 0)) * 31;
        field = this.bookName;
        hash = (partial + (field != null ? field.hashCode() : 0)) * 31;
        field = this.bookClass;
        partial = hash;
        if (field != null) {
            fieldHash = field.hashCode();
        }

        int combined = (partial + fieldHash) * 31;
        field = this.bookSubject;
        fieldHash = (combined + (field != null ? field.hashCode() : 0)) * 31;
        combined = Integer.hashCode(this.bookNameColor);
        // The last field is added without a further multiply by 31.
        return (fieldHash + combined) * 31 + Integer.hashCode(this.bookTypeColor);
    }

    @Override
    public String toString() {
        // A null label prints as the text null, through StringBuilder.append.
        StringBuilder builder = new StringBuilder("BookCoverEntity(bookCoverRes=");
        builder.append(this.bookCoverRes);
        builder.append(", bookType=");
        builder.append(this.bookType);
        builder.append(", bookName=");
        builder.append(this.bookName);
        builder.append(", bookClass=");
        builder.append(this.bookClass);
        builder.append(", bookSubject=");
        builder.append(this.bookSubject);
        builder.append(", bookNameColor=");
        builder.append(this.bookNameColor);
        builder.append(", bookTypeColor=");
        builder.append(this.bookTypeColor);
        builder.append(")");
        return builder.toString();
    }
}
