/*
 * Immutable bundle of the inputs for showing a solution detail: an arbitrary entity plus optional
 * book, chapter, catalog, search and source identifiers and flags. Its constructor takes a bit
 * mask that chooses which arguments are replaced by defaults. equals, hashCode and toString all
 * cover the same fourteen fields in declaration order, so two instances built from equal inputs
 * compare and hash alike.
 */
package app.solution;

import kotlin.jvm.internal.Intrinsics;

public final class SolutionDetailParams {
    /**
     * Held as a plain Object, so equality relies on that object's own equals.
     */
    public final Object entity;
    public final Long mCatalogId;
    public final Long mChapterId;
    public final Long mBookId;
    public final Integer bookmarkSourceType;
    public final Long itemId;
    public final String videoFrameUri;
    public final Boolean isDebug;
    public final String originalLocalImagePath;
    public final String fromSource;
    /**
     * hotRank, fromType and the other boxed fields may be null; no argument is checked.
     */
    public final Integer hotRank;
    public final Integer fromType;
    public final Long mSearchId;
    public final Boolean isMultiQuestion;

    /**
     * Each set bit in defaultMask discards the matching argument. Bits 2, 4, 8, 16, 32, 64, 128,
     * 256, 1024 and 4096 give null, 512 gives an empty fromSource, 2048 gives fromType 0 (the
     * ordinal of SearchMode.DEFAULT), and 8192 gives isMultiQuestion false. Bit 1 is never tested,
     * so entity is always stored as passed. Example: mask 2562 = 2048 + 512 + 2 stores catalogId
     * null, fromSource "" and fromType 0, and keeps the other arguments.
     */
    public SolutionDetailParams(Object entity, Long catalogId, Long chapterId, Long bookId, Integer bookmarkSourceType, Long itemId,
                                String videoFrameUri, Boolean isDebug, String originalLocalImagePath, String fromSource, Integer hotRank, Integer fromType,
                                Long searchId, Boolean isMultiQuestion, int defaultMask) {
        // For a set bit the passed value is ignored, even when it is non-null.
        hotRank = (defaultMask & 1024) != 0 ? null : hotRank;
        fromSource = (defaultMask & 512) != 0 ? "" : fromSource;
        originalLocalImagePath = (defaultMask & 256) != 0 ? null : originalLocalImagePath;
        isDebug = (defaultMask & 128) != 0 ? null : isDebug;
        videoFrameUri = (defaultMask & 64) != 0 ? null : videoFrameUri;
        itemId = (defaultMask & 32) != 0 ? null : itemId;
        bookmarkSourceType = (defaultMask & 16) != 0 ? null : bookmarkSourceType;
        bookId = (defaultMask & 8) != 0 ? null : bookId;
        chapterId = (defaultMask & 4) != 0 ? null : chapterId;
        catalogId = (defaultMask & 2) != 0 ? null : catalogId;
        // The default is stored as the enum's ordinal, not the enum itself, so readers compare
        // fromType against ordinal values.
        fromType = (defaultMask & 2048) != 0 ? Integer.valueOf(SearchMode.DEFAULT.ordinal()) : fromType;
        isMultiQuestion = (defaultMask & 8192) != 0 ? Boolean.FALSE : isMultiQuestion; // isMultiQuestion
        searchId = (defaultMask & 4096) != 0 ? null : searchId;
        this.entity = entity;
        this.mCatalogId = catalogId;
        this.mChapterId = chapterId;
        this.mBookId = bookId;
        this.bookmarkSourceType = bookmarkSourceType;
        this.itemId = itemId;
        this.videoFrameUri = videoFrameUri;
        this.isDebug = isDebug;
        this.originalLocalImagePath = originalLocalImagePath;
        this.fromSource = fromSource;
        this.hotRank = hotRank;
        this.fromType = fromType;
        this.mSearchId = searchId;
        this.isMultiQuestion = isMultiQuestion;
    }

    /**
     * These getters return the stored boxed value, which is null when the caller passed null or
     * the mask defaulted it.
     */
    public Long getCatalogId() {
        return this.mCatalogId;
    }

    public Long getChapterId() {
        return this.mChapterId;
    }

    public Long getBookId() {
        return this.mBookId;
    }

    public Long getSearchId() {
        return this.mSearchId;
    }

    /**
     * Lists every field under its declared name, so the m-prefixed fields print with the prefix.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SolutionDetailParams(entity=");
        builder.append(this.entity);
        builder.append(", mCatalogId=");
        builder.append(this.mCatalogId);
        builder.append(", mChapterId=");
        builder.append(this.mChapterId);
        builder.append(", mBookId=");
        builder.append(this.mBookId);
        builder.append(", bookmarkSourceType=");
        builder.append(this.bookmarkSourceType);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", videoFrameUri=");
        builder.append(this.videoFrameUri);
        builder.append(", isDebug=");
        builder.append(this.isDebug);
        builder.append(", originalLocalImagePath=");
        builder.append(this.originalLocalImagePath);
        builder.append(", fromSource=");
        builder.append(this.fromSource);
        builder.append(", hotRank=");
        builder.append(this.hotRank);
        builder.append(", fromType=");
        builder.append(this.fromType);
        builder.append(", mSearchId=");
        builder.append(this.mSearchId);
        builder.append(", isMultiQuestion=");
        builder.append(this.isMultiQuestion);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Folds the fields in declaration order as result = (result + fieldHash) * 31, with null
     * counting as 0 and no multiply after the last field; int overflow simply wraps. For instance,
     * an entity hash of 2 with all other fields null gives 2 * 31^13.
     */
    public int hashCode() {
        Object entityValue = this.entity;
        int result = (entityValue != null ? entityValue.hashCode() : 0) * 31;
        Long longValue = this.mCatalogId;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        longValue = this.mChapterId;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        longValue = this.mBookId;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        Integer intValue = this.bookmarkSourceType;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;
        longValue = this.itemId;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        String textValue = this.videoFrameUri;
        result = (result + (textValue != null ? textValue.hashCode() : 0)) * 31;
        Boolean flagValue = this.isDebug;
        result = (result + (flagValue != null ? flagValue.hashCode() : 0)) * 31;
        textValue = this.originalLocalImagePath;
        result = (result + (textValue != null ? textValue.hashCode() : 0)) * 31;
        textValue = this.fromSource;
        result = (result + (textValue != null ? textValue.hashCode() : 0)) * 31;
        intValue = this.hotRank;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;
        intValue = this.fromType;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;
        longValue = this.mSearchId;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        flagValue = this.isMultiQuestion;
        result += flagValue != null ? flagValue.hashCode() : 0;
        return result;
    }

    /**
     * Identity short-cuts to true. Otherwise the other object must be a SolutionDetailParams whose
     * fourteen fields are each null-safely equal, checked in order and stopping at the first
     * mismatch.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SolutionDetailParams) {
                SolutionDetailParams params = (SolutionDetailParams)other;
                if (Intrinsics.areEqual(this.entity, params.entity) && Intrinsics.areEqual(this.mCatalogId, params.mCatalogId) && Intrinsics.areEqual(this.mChapterId, params.mChapterId) && Intrinsics.areEqual(this.mBookId, params.mBookId) && Intrinsics.areEqual(this.bookmarkSourceType, params.bookmarkSourceType) && Intrinsics.areEqual(this.itemId, params.itemId) && Intrinsics.areEqual(this.videoFrameUri, params.videoFrameUri) && Intrinsics.areEqual(this.isDebug, params.isDebug) && Intrinsics.areEqual(this.originalLocalImagePath, params.originalLocalImagePath) && Intrinsics.areEqual(this.fromSource, params.fromSource) && Intrinsics.areEqual(this.hotRank, params.hotRank) && Intrinsics.areEqual(this.fromType, params.fromType) && Intrinsics.areEqual(this.mSearchId, params.mSearchId) && Intrinsics.areEqual(this.isMultiQuestion, params.isMultiQuestion)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
