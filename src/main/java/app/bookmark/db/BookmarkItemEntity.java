/*
 * Carries one bookmark: the keys and ordering stored in the BookmarkItemEntity table, plus an
 * optional nested solution, AI solution, PDF or video object for the item it points to.
 * writeToParcel writes the fields in a fixed order, with an int flag before each nested object,
 * and EntityCreator reads them back in that same order. equals, hashCode and toString cover all
 * nine fields, and a mask constructor supplies the defaults for the no-argument form.
 */
package app.bookmark.db;

import android.os.Parcel;
import android.os.Parcelable;

import app.solution.data.AiSolutionEntity;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.obdalia.ObdaLiaEntity;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkItemEntity implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel, so it must stay in step with
     * writeToParcel.
     */
    public static final Creator CREATOR = new EntityCreator();

    /**
     * Bound to item_type. In BookmarkSyncer, type 1 selects solutionItemEntity, 3 selects
     * aiFormula and 4 selects pdfEntity for storing in their own tables.
     */
    public int itemType;

    /**
     * Bound to item_id; together with itemType it forms the match condition of the DAO's
     * delete-by-id statement.
     */
    public long itemId;

    /**
     * The nested objects are not among the inserted columns; they travel only through the parcel
     * and through BookmarkSyncer's per-type inserts.
     */
    public SolutionDetail solutionItemEntity;

    public int sourceType;

    public int sceneType;

    /**
     * Sort value; BookmarkSyncer overwrites it with descending millisecond timestamps before
     * saving.
     */
    public long order;

    public AiSolutionEntity aiFormula;

    public PdfEntity pdfEntity;

    public ObdaLiaEntity videoEntity;

    /**
     * Mask 448 is 64 + 128 + 256, which forces aiFormula, pdfEntity and videoEntity to null. Bit
     * 32 is clear, so order keeps 9 rather than 0, giving type 0, id 0 and order 9.
     */
    public BookmarkItemEntity() {
        this(0, 0L, null, 0, 0, 9L, null, null, null, 448);
    }

    public final void setItemType(final int itemType) {
        this.itemType = itemType;
    }

    public final void setPdfEntity(final PdfEntity pdfEntity) {
        this.pdfEntity = pdfEntity;
    }

    public final void setSolutionItemEntity(final SolutionDetail solutionItemEntity) {
        this.solutionItemEntity = solutionItemEntity;
    }

    public final void setAiFormula(final AiSolutionEntity aiFormula) {
        this.aiFormula = aiFormula;
    }

    public final void setSourceType(final int sourceType) {
        this.sourceType = sourceType;
    }

    public final void setItemId(final long itemId) {
        this.itemId = itemId;
    }

    public static final class EntityCreator implements Creator {
        @Override
        public final BookmarkItemEntity createFromParcel(Parcel parcel) {
            // Arguments are read in the exact order writeToParcel writes them. Each nested object
            // is read only when the int flag before it is nonzero, and is null otherwise.
            BookmarkItemEntity bookmarkItemEntity = new BookmarkItemEntity(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0 ? (SolutionDetail) SolutionDetail.CREATOR.createFromParcel(parcel) : null,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0 ? (AiSolutionEntity) AiSolutionEntity.CREATOR.createFromParcel(parcel) : null,
                    parcel.readInt() != 0 ? (PdfEntity) PdfEntity.CREATOR.createFromParcel(parcel) : null,
                    parcel.readInt() != 0 ? (ObdaLiaEntity) ObdaLiaEntity.CREATOR.createFromParcel(parcel) : null);

            return bookmarkItemEntity;
        }

        @Override
        public final BookmarkItemEntity[] newArray(int size) {
            return new BookmarkItemEntity[size];
        }
    }

    public BookmarkItemEntity(int itemType, long itemId, SolutionDetail solutionItemEntity, int sourceType, int sceneType, long order, AiSolutionEntity aiFormula, PdfEntity pdfEntity, ObdaLiaEntity videoEntity) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.solutionItemEntity = solutionItemEntity;
        this.sourceType = sourceType;
        this.sceneType = sceneType;
        this.order = order;
        this.aiFormula = aiFormula;
        this.pdfEntity = pdfEntity;
        this.videoEntity = videoEntity;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // An identical reference returns true at once; otherwise every field must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (this != other) {
            if (other instanceof BookmarkItemEntity) {
                BookmarkItemEntity entity = (BookmarkItemEntity) other;
                if (itemType == entity.itemType && itemId == entity.itemId
                        && Intrinsics.areEqual(solutionItemEntity, entity.solutionItemEntity) && sourceType == entity.sourceType
                        && sceneType == entity.sceneType && order == entity.order && Intrinsics.areEqual(aiFormula, entity.aiFormula)
                        && Intrinsics.areEqual(pdfEntity, entity.pdfEntity) && Intrinsics.areEqual(videoEntity, entity.videoEntity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order, with multiplier 31. A null nested
        // object adds 0, so equal entities always hash equally.
        int result = (Integer.hashCode(itemType) * 31 + Long.hashCode(itemId)) * 31;
        SolutionDetail solutionItemEntity = this.solutionItemEntity;
        result = ((((result + (solutionItemEntity != null ? solutionItemEntity.hashCode() : 0)) * 31
                + Integer.hashCode(sourceType)) * 31 + Integer.hashCode(sceneType)) * 31 + Long.hashCode(order)) * 31;
        AiSolutionEntity aiFormula = this.aiFormula;
        result = (result + (aiFormula != null ? aiFormula.hashCode() : 0)) * 31;
        PdfEntity pdfEntity = this.pdfEntity;
        result = (result + (pdfEntity != null ? pdfEntity.hashCode() : 0)) * 31;
        ObdaLiaEntity videoEntity = this.videoEntity;
        return result + (videoEntity != null ? videoEntity.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BookmarkItemEntity(itemType=" + itemType + ", itemId=" + itemId
                + ", solutionItemEntity=" + solutionItemEntity + ", sourceType=" + sourceType + ", sceneType="
                + sceneType + ", order=" + order + ", aiFormula=" + aiFormula + ", pdfEntity="
                + pdfEntity + ", videoEntity=" + videoEntity + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the parcel format: any change or reordering here must be mirrored in
        // EntityCreator.createFromParcel.
        parcel.writeInt(this.itemType);
        parcel.writeLong(this.itemId);
        SolutionDetail solutionItemEntity = this.solutionItemEntity;
        if (solutionItemEntity != null) {
            // Flag 1 announces a payload that follows; flag 0 alone encodes null. The reader uses
            // the flag to decide whether to call the nested CREATOR.
            parcel.writeInt(1);
            solutionItemEntity.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(this.sourceType);
        parcel.writeInt(this.sceneType);
        parcel.writeLong(this.order);
        AiSolutionEntity aiFormula = this.aiFormula;
        if (aiFormula != null) {
            parcel.writeInt(1);
            aiFormula.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        PdfEntity pdfEntity = this.pdfEntity;
        if (pdfEntity != null) {
            parcel.writeInt(1);
            pdfEntity.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        ObdaLiaEntity videoEntity = this.videoEntity;
        if (videoEntity != null) {
            parcel.writeInt(1);
            videoEntity.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    // Each set bit of defaultMask replaces the matching argument with its default value
    public BookmarkItemEntity(int itemType, long itemId, SolutionDetail solutionItemEntity, int sourceType, int sceneType, long order, AiSolutionEntity aiFormula, PdfEntity pdfEntity, ObdaLiaEntity videoEntity, int defaultMask) {
        // Example: mask 6 (2 + 4) keeps itemType but sets itemId to 0 and solutionItemEntity to
        // null.
        this((defaultMask & 1) != 0 ? 0 : itemType,
                (defaultMask & 2) != 0 ? 0L : itemId,
                (defaultMask & 4) != 0 ? null : solutionItemEntity,
                (defaultMask & 8) != 0 ? 0 : sourceType,
                (defaultMask & 16) != 0 ? 0 : sceneType,
                (defaultMask & 32) != 0 ? 0L : order,
                (defaultMask & 64) != 0 ? null : aiFormula,
                (defaultMask & 128) != 0 ? null : pdfEntity,
                (defaultMask & 256) != 0 ? null : videoEntity);
    }
}
