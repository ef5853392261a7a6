/*
 * Holds a mutable book id with its BookEntity details and gives value equality and hashing over
 * both fields.
 */
package app.bookcatalog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 教材详情
 */
public final class TextBookEntity {
    public long bookId;

    public BookEntity bookEntity;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextBookEntity) {
                TextBookEntity that = (TextBookEntity) other;
                if (this.bookId == that.bookId && Intrinsics.areEqual(this.bookEntity, that.bookEntity)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "TextBookEntity(bookId=" + this.bookId + ", bookEntity=" + this.bookEntity + ")";
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits; with bookEntity null, bookId 1 hashes to 1
        // * 31 + 0 = 31.
        int result = Long.hashCode(this.bookId) * 31;
        BookEntity bookEntity = this.bookEntity;
        return result + (bookEntity != null ? bookEntity.hashCode() : 0);
    }
}
