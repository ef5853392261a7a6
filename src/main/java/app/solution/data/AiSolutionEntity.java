/*
 * Holds one AI solution result: ids, texts, an image reference, a creation time, a list of
 * AiSolutionItemEntity children, an ItemActionEntity and a collected flag. writeToParcel and the
 * nested Creator walk the fields in one shared order. Both hand the list items and the item action
 * to those types' own parcel code, so the three AiSolution types are flattened and rebuilt
 * together as one tree. equals and hashCode look at only five of the nine fields, while
 * AiSolutionEntityDaoImpl binds all nine, storing the list and item action as text.
 */
package app.solution.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.item.data.ItemActionEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AiSolutionEntity implements Parcelable {
    /**
     * Parcelable readers find this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    /**
     * AiSolutionEntityDaoImpl binds this through nullif(?, 0), so a value of 0 is written as NULL.
     */
    public int autoId;

    public Long formulaId;
    public String answerText;
    public String formulaText;
    public String image;

    public Long createTime;

    public List<AiSolutionItemEntity> solutions;
    public ItemActionEntity itemAction;

    public boolean collected;

    public AiSolutionEntity() {
        // 511 sets all nine mask bits, so every argument takes its default: autoId 0, formulaId
        // 0L, formulaText, answerText and image "", createTime 0L, solutions and itemAction null,
        // and collected false.
        this(0, null, null, null, null, null, null, null, false, 511);
    }

    /**
     * Stores the arguments as given, with no null checks. The parameter order puts formulaText
     * before answerText, unlike the field declarations, and the Creator passes them in parameter
     * order.
     */
    public AiSolutionEntity(int autoId, Long formulaId, String formulaText, String answerText, String image, Long createTime, List<AiSolutionItemEntity> solutions, ItemActionEntity itemAction,
                            boolean collected) {
        this.autoId = autoId;
        this.formulaId = formulaId;
        this.formulaText = formulaText;
        this.createTime = createTime;
        this.answerText = answerText;
        this.image = image;
        this.solutions = solutions;
        this.itemAction = itemAction;
        this.collected = collected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Long getCreateTime() {
        return this.createTime;
    }

    public final String getAnswerText() {
        return this.answerText;
    }

    @Override
    public int hashCode() {
        // Folds the fields that equals compares as h = (h + fieldHash) * 31 in declaration order,
        // with null counting as 0. collected adds 1 or 0 at the end.
        Long formulaId = this.formulaId;
        // Example: with every field null and collected true, each step yields 0 and the result is
        // 1; with collected false it is 0.
        int formulaIdHash = (formulaId != null ? formulaId.hashCode() : 0) * 31;
        String formulaText = this.formulaText;
        int formulaTextHash = (formulaIdHash + (formulaText != null ? formulaText.hashCode() : 0)) * 31;
        String answerText = this.answerText;
        int answerTextHash = (formulaTextHash + (answerText != null ? answerText.hashCode() : 0)) * 31;
        String image = this.image;
        int imageHash = (answerTextHash + (image != null ? image.hashCode() : 0)) * 31;
        boolean collected = this.collected;
        return imageHash + (collected ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Only formulaId, collected, formulaText, answerText and image are compared, so entities
        // that differ just in autoId, createTime, solutions or itemAction are equal, which matches
        // the fields hashCode uses. For null or another type it falls back to Object.equals, which
        // compares identity and so gives false.
        AiSolutionEntity aiSolutionEntity = (AiSolutionEntity) (!(obj instanceof AiSolutionEntity) ? null : obj);
        return aiSolutionEntity != null ? Intrinsics.areEqual(aiSolutionEntity.formulaId, this.formulaId) && aiSolutionEntity.collected == this.collected && Intrinsics.areEqual(aiSolutionEntity.formulaText, this.formulaText) && Intrinsics.areEqual(aiSolutionEntity.answerText, this.answerText) && Intrinsics.areEqual(aiSolutionEntity.image, this.image) : super.equals(obj);
    }

    @Override
    public String toString() {
        // Prints all nine fields; the list and the item action go through their own toString.
        StringBuilder builder = new StringBuilder("AiSolutionEntity(auto_id=");
        builder.append(this.autoId);
        builder.append(", formulaID=");
        builder.append(this.formulaId);
        builder.append(", formulaText=");
        builder.append(this.formulaText);
        builder.append(", answerText=");
        builder.append(this.answerText);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", createTime=");
        builder.append(this.createTime);
        builder.append(", solutions=");
        builder.append(this.solutions);
        builder.append(", itemAction=");
        builder.append(this.itemAction);
        builder.append(", collected=");
        return builder.append(this.collected).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The layout is read back field by field by Creator.createFromParcel. It is: int autoId;
        // each nullable Long as a presence int followed by the long only when present; three
        // strings; the solutions list; the item action; and collected as 1 or 0. Changing the
        // order or a flag here without the same change in the Creator corrupts every later read.
        parcel.writeInt(this.autoId);
        Long formulaId = this.formulaId;
        if (formulaId != null) {
            parcel.writeInt(1);
            parcel.writeLong(formulaId);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.formulaText);
        parcel.writeString(this.answerText);
        parcel.writeString(this.image);
        Long createTime = this.createTime;
        if (createTime != null) {
            parcel.writeInt(1);
            parcel.writeLong(createTime);
        } else {
            parcel.writeInt(0);
        }
        List<AiSolutionItemEntity> solutions = this.solutions;
        // A null list writes just 0, while a list writes 1, its size, then each item. An empty
        // list therefore reads back as an empty list, not as null.
        if (solutions != null) {
            parcel.writeInt(1);
            parcel.writeInt(solutions.size());
            for (AiSolutionItemEntity item : solutions) {
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        ItemActionEntity itemAction = this.itemAction;
        if (itemAction != null) {
            parcel.writeInt(1);
            // The item action's own fields follow its presence flag inline, so its layout becomes
            // part of this one.
            itemAction.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.collected ? 1 : 0);
    }

    // Fills unset arguments with defaults; each bit of mask marks one argument as unset.
    public AiSolutionEntity(int autoId, Long formulaId, String formulaText, String answerText, String image, Long createTime, List solutions, ItemActionEntity itemAction, boolean collected, int mask) {
        // Bits: 1 autoId to 0, 2 formulaId to 0L, 4 formulaText to "", 8 answerText to "", 16
        // image to "", 32 createTime to 0L, 64 solutions to null, 128 itemAction to null, 256
        // collected to false. Example: mask 6 resets formulaId and formulaText and keeps the other
        // seven arguments.
        this((mask & 1) != 0 ? 0 : autoId, (mask & 2) != 0 ? Long.valueOf(0L) : formulaId, (mask & 4) != 0 ? "" : formulaText, (mask & 8) != 0 ? "" : answerText, (mask & 16) != 0 ? "" : image, (mask & 32) != 0 ? Long.valueOf(0L) : createTime, (mask & 64) != 0 ? null : solutions, (mask & 128) != 0 ? null : itemAction, (mask & 256) != 0 ? false : collected);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            int autoId = parcel.readInt();
            // Reads the presence int first and reads the long only when that int was non-zero,
            // mirroring writeToParcel.
            Long formulaId = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
            String formulaText = parcel.readString();
            String answerText = parcel.readString();
            String image = parcel.readString();
            Long createTime = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
            ArrayList<AiSolutionItemEntity> solutions;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                solutions = new ArrayList<>(count);
                // Counts down from the written size, reading one item per pass; a size of 0 leaves
                // the list empty.
                for (; count != 0; count--) {
                    solutions.add((AiSolutionItemEntity) AiSolutionItemEntity.CREATOR.createFromParcel(parcel));
                }
            } else {
                solutions = null;
            }
            ItemActionEntity itemAction = parcel.readInt() != 0 ? (ItemActionEntity) ItemActionEntity.CREATOR.createFromParcel(parcel) : null;
            // Any non-zero int reads as true; writeToParcel only writes 1 or 0.
            boolean collected = parcel.readInt() != 0;
            return new AiSolutionEntity(autoId, formulaId, formulaText, answerText, image, createTime, solutions, itemAction, collected);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AiSolutionEntity[size];
        }
    }
}
