/*
 * Carries one page of bookmark items, where the page came from, its paging position and an
 * optional error. All fields are final and set once in the constructor, whose mask argument
 * decides which of the last four arguments fall back to defaults. BookmarkRepository builds pages
 * with mask 48 on success and mask 32 for its failure page with error code -1, and hasNoError()
 * tells the two apart.
 */
package app.bookmark.model;

import app.bookmark.db.BookmarkItemEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkPage {
    public final boolean isLocal;
    public final List<BookmarkItemEntity> entities;
    public final long offset;
    public final boolean hasMore;
    public final Integer errorCode;
    public final String errorMessage;

    /**
     * Mask bits 0x4, 0x8, 0x10 and 0x20 select offset, hasMore, errorCode and errorMessage, and no
     * bit touches isLocal or entities. For example, mask 48 (0x10 plus 0x20) forces both error
     * fields to null and keeps offset and hasMore as passed. Mask 32 keeps a passed errorCode such
     * as -1.
     */
    public BookmarkPage(boolean isLocal, List entities, long offset, boolean hasMore, Integer errorCode,
                        String errorMessage, int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching argument with its default value
        long offsetValue = (defaultsMask & 4) != 0 ? 0L : offset;
        boolean hasMoreValue = (defaultsMask & 8) != 0 ? false : hasMore;
        Integer errorCodeValue = (defaultsMask & 0x10) != 0 ? null : errorCode;
        String errorMessageValue = (defaultsMask & 0x20) != 0 ? null : errorMessage;
        this.isLocal = isLocal;
        this.entities = entities;
        this.offset = offsetValue;
        this.hasMore = hasMoreValue;
        this.errorCode = errorCodeValue;
        this.errorMessage = errorMessageValue;
    }

    public final boolean hasMore() {
        return hasMore;
    }

    public final boolean isLocal() {
        return isLocal;
    }

    /**
     * True only when both error fields are null, so a page with errorCode -1 and no message counts
     * as failed.
     */
    public final boolean hasNoError() {
        return errorCode == null && errorMessage == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BookmarkPage) {
                BookmarkPage other = (BookmarkPage) o;
                if (isLocal == other.isLocal && Intrinsics.areEqual(entities, other.entities) && offset == other.offset
                        && hasMore == other.hasMore && Intrinsics.areEqual(errorCode, other.errorCode)
                        && Intrinsics.areEqual(errorMessage, other.errorMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Boolean fields contribute 1 or 0, and each step multiplies by 31 over the same six fields
     * that equals compares, so equal pages hash alike.
     */
    @Override
    public int hashCode() {
        int isLocal = this.isLocal ? 1 : 0;
        int result = (isLocal != 0 ? 1 : isLocal) * 31;
        List<BookmarkItemEntity> entities = this.entities;
        result = ((result + (entities != null ? entities.hashCode() : 0)) * 31 + Long.hashCode(offset)) * 31;
        int hasMore = this.hasMore ? 1 : 0;
        result = (result + (hasMore == 0 ? hasMore : 1)) * 31;
        Integer errorCode = this.errorCode;
        result = (result + (errorCode != null ? errorCode.hashCode() : 0)) * 31;
        String errorMessage = this.errorMessage;
        return result + (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("BookmarkPage(isLocal=").append(isLocal).append(", entities=").append(entities)
                .append(", offset=").append(offset).append(", hasMore=").append(hasMore).append(", errorCode=")
                .append(errorCode).append(", errorMessage=").append(errorMessage).append(")").toString();
    }
}
