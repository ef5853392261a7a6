/*
 * Holds one solution result: a user id, a search id, an image reference, an item id, a
 * SolutionDetail, an index in a response and an errorCorrection flag. writeToParcel and the
 * Creator share one field order, and the detail object is written and read inline through its own
 * parcel code. equals and hashCode cover all eight fields, while the SolutionEntityDaoImpl table
 * stores only six of them.
 */
package app.solution.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.item.data.SolutionDetail;
import kotlin.jvm.internal.Intrinsics;

public final class SolutionEntity implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    public int autoId;

    public String userId;

    public Long searchId;
    public String image;
    public long itemId;

    /**
     * Parceled inline behind a presence flag, but SolutionEntityDaoImpl never writes it to the
     * table.
     */
    public SolutionDetail solutionItemEntity;
    public boolean errorCorrection;

    public int indexInResponse;

    public SolutionEntity(int autoId, String userId, Long searchId, String image, long itemId, SolutionDetail solutionItemEntity, int indexInResponse, boolean errorCorrection) {
        this.autoId = autoId;
        this.userId = userId;
        this.searchId = searchId;
        this.image = image;
        this.itemId = itemId;
        this.solutionItemEntity = solutionItemEntity;
        this.indexInResponse = indexInResponse;
        this.errorCorrection = errorCorrection;
    }

    public SolutionEntity() {
        // 255 sets all eight bits: autoId 0, userId null, searchId 0L, image null, itemId 0,
        // solutionItemEntity null, indexInResponse -1, errorCorrection false.
        this(0, null, null, null, 0L, null, 0, false, 255);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int autoIdHash = Integer.hashCode(this.autoId) * 31;
        String userId = this.userId;
        int detailHash = 0;
        int userIdHash = (autoIdHash + (userId != null ? userId.hashCode() : 0)) * 31;
        Long searchId = this.searchId;
        int searchIdHash = (userIdHash + (searchId != null ? searchId.hashCode() : 0)) * 31;
        String image = this.image;
        // image and itemId are folded in one expression, ((prev + imageHash) * 31 +
        // Long.hashCode(itemId)) * 31, which keeps the same h * 31 + fieldHash step for each
        // field.
        int itemIdHash = (((searchIdHash + (image != null ? image.hashCode() : 0)) * 31) + Long.hashCode(this.itemId)) * 31;
        SolutionDetail solution = this.solutionItemEntity;
        if (solution != null) {
            detailHash = solution.hashCode();
        }
        int indexHash = (((itemIdHash + detailHash) * 31) + Integer.hashCode(this.indexInResponse)) * 31;
        boolean errorCorrection = this.errorCorrection;
        return indexHash + (errorCorrection ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SolutionEntity) {
                SolutionEntity solution = (SolutionEntity) obj;
                // All eight fields take part, and solutionItemEntity is compared through its own
                // equals.
                if (this.autoId == solution.autoId && Intrinsics.areEqual(this.userId, solution.userId) && Intrinsics.areEqual(this.searchId, solution.searchId) && Intrinsics.areEqual(this.image, solution.image) && this.itemId == solution.itemId && Intrinsics.areEqual(this.solutionItemEntity, solution.solutionItemEntity) && this.indexInResponse == solution.indexInResponse && this.errorCorrection == solution.errorCorrection) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SolutionEntity(auto_id=");
        builder.append(this.autoId);
        builder.append(", user_id=");
        builder.append(this.userId);
        builder.append(", search_id=");
        builder.append(this.searchId);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", solutionItemEntity=");
        builder.append(this.solutionItemEntity);

        builder.append(", indexInResponse=");
        builder.append(this.indexInResponse);
        builder.append(", errorCorrection=");
        return builder.append(this.errorCorrection).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is int, string, searchId behind a presence int, string, long, detail behind a
        // presence int, int and a 1-or-0 int, and the Creator reads it in exactly this sequence.
        parcel.writeInt(this.autoId);
        parcel.writeString(this.userId);
        Long searchId = this.searchId;
        if (searchId != null) {
            parcel.writeInt(1);
            parcel.writeLong(searchId);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.image);
        parcel.writeLong(this.itemId);
        SolutionDetail solutionItemEntity = this.solutionItemEntity;
        if (solutionItemEntity != null) {
            parcel.writeInt(1);
            solutionItemEntity.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.indexInResponse);
        parcel.writeInt(this.errorCorrection ? 1 : 0);
    }

    // Fills unset arguments with defaults; each bit of mask marks one argument as unset.
    public SolutionEntity(int autoId, String userId, Long searchId, String image, long itemId, SolutionDetail solutionItemEntity, int indexInResponse, boolean errorCorrection, int mask) {
        // Bits: 1 autoId to 0, 2 userId to null, 4 searchId to 0L, 8 image to null, 16 itemId to
        // 0, 32 solutionItemEntity to null, 64 indexInResponse to -1, 128 errorCorrection to
        // false. Unlike the other fields, an unset index defaults to -1 rather than 0.
        this((mask & 1) != 0 ? 0 : autoId, (mask & 2) != 0 ? null : userId, (mask & 4) != 0 ? Long.valueOf(0L) : searchId, (mask & 8) != 0 ? null : image, (mask & 16) != 0 ? 0L : itemId, (mask & 32) != 0 ? null : solutionItemEntity, (mask & 64) != 0 ? -1 : indexInResponse, (mask & 128) != 0 ? false : errorCorrection);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            SolutionEntity solution;
            // Arguments are evaluated left to right, so each read happens in writeToParcel order.
            // The presence ints decide whether the searchId long and the SolutionDetail are read
            // at all.
            solution = new SolutionEntity(parcel.readInt(), parcel.readString(),
                    parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0 ? (SolutionDetail) SolutionDetail.CREATOR.createFromParcel(parcel) : null,
                    parcel.readInt(), parcel.readInt() != 0);
            return solution;
        }

        @Override
        public final Object[] newArray(int size) {
            return new SolutionEntity[size];
        }
    }
}
