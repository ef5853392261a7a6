/*
 * Immutable value type for a related chapter entry that can travel through an Android Parcel.
 * writeToParcel and RelatedItemCreator must handle the ten fields in the same order and with the
 * same presence flags: cover, name, count, items, chapterId, catalogId, grade, subject, bookType,
 * chapterName. equals, hashCode and toString cover the same ten fields.
 */
package masterclass.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.item.data.SolutionDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedItem implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances written by writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new RelatedItemCreator();
    public final Long catalogId;
    public final long count;
    public final String cover;
    public final int grade;
    public final Long chapterId;
    public final List<SolutionDetail> items;
    public final String name;
    public final int bookType;
    public final String chapterName;
    public final Integer subject;

    public static final class RelatedItemCreator implements Creator {

        /**
         * Each read must mirror the matching write exactly; a change in order or type on either
         * side shifts every later field.
         */
        public final Object createFromParcel(Parcel in) {
            String cover = in.readString();
            String name = in.readString();
            long count = in.readLong();
            List<SolutionDetail> items = null;
            // A nonzero flag means a list follows as a size and then the elements. An empty list
            // is written as flag 1 and size 0, so it comes back as an empty list rather than null.
            if (in.readInt() != 0) {
                int size = in.readInt();
                items = new ArrayList<>(size);
                // The loop counts the size down to zero and reads one element per step.
                for (; size != 0; --size) {
                    items.add((SolutionDetail) in.readParcelable(RelatedItem.class.getClassLoader()));
                }
            }

            // Each nullable number is preceded by an int flag: 0 means null and no value follows,
            // otherwise the value is read.
            Long chapterId = (in.readInt() == 0 ? null : in.readLong());
            Long catalogId = (in.readInt() == 0 ? null : in.readLong());
            int grade = in.readInt();
            Integer subject = (in.readInt() == 0 ? null : in.readInt());
            int bookType = in.readInt();
            String chapterName = in.readString();
            return new RelatedItem(cover, name, count, items, chapterId, catalogId, grade, subject, bookType, chapterName);
        }

        public final Object[] newArray(int size) {
            return new RelatedItem[size];
        }
    }

    /**
     * The list reference is kept as passed and the fields are final, so the item itself never
     * changes after construction.
     */
    public RelatedItem(String cover, String name, long count, List<SolutionDetail> items, Long chapterId, Long catalogId, int grade, Integer subject, int bookType, String chapterName) {
        this.cover = cover;
        this.name = name;
        this.count = count;
        this.items = items;
        this.chapterId = chapterId;
        this.catalogId = catalogId;
        this.grade = grade;
        this.subject = subject;
        this.bookType = bookType;
        this.chapterName = chapterName;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cover);
        dest.writeString(this.name);
        dest.writeLong(this.count);
        Collection<SolutionDetail> items = this.items;
        if (items != null) {
            dest.writeInt(1);
            dest.writeInt(items.size());
            // writeParcelable stores each element's class name together with its data, which lets
            // the creator rebuild it with the class loader.
            for (SolutionDetail detail : items) {
                dest.writeParcelable(detail, flags);
            }
        } else {
            dest.writeInt(0);
        }

        Long chapterId = this.chapterId;
        // A null chapterId writes a single int 0 and no long, which matches the flag check in
        // createFromParcel.
        if (chapterId != null) {
            dest.writeInt(1);
            dest.writeLong(chapterId);
        } else {
            dest.writeInt(0);
        }

        Long catalogId = this.catalogId;
        if (catalogId != null) {
            dest.writeInt(1);
            dest.writeLong(catalogId);
        } else {
            dest.writeInt(0);
        }

        dest.writeInt(this.grade);
        Integer subject = this.subject;
        if (subject != null) {
            dest.writeInt(1);
            dest.writeInt(subject);
        } else {
            dest.writeInt(0);
        }

        dest.writeInt(this.bookType);
        dest.writeString(this.chapterName);
    }

    /**
     * All ten fields are compared, and the items lists are compared element by element through
     * List.equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RelatedItem) {
                RelatedItem item = (RelatedItem) other;
                if (Intrinsics.areEqual(this.cover, item.cover) && Intrinsics.areEqual(this.name, item.name) && this.count == item.count && Intrinsics.areEqual(this.items, item.items) && Intrinsics.areEqual(this.chapterId, item.chapterId) && Intrinsics.areEqual(this.catalogId, item.catalogId) && this.grade == item.grade && Intrinsics.areEqual(this.subject, item.subject) && this.bookType == item.bookType && Intrinsics.areEqual(this.chapterName, item.chapterName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Fields are folded in declaration order with multiplier 31, and a null field contributes 0,
     * so objects equal under equals always hash alike. For example, an item whose fields are all
     * null or zero hashes to 0.
     */
    public int hashCode() {
        String cover = this.cover;
        int result = (cover != null ? cover.hashCode() : 0) * 31;
        String name = this.name;
        result = ((result + (name != null ? name.hashCode() : 0)) * 31 + Long.hashCode(this.count)) * 31;
        List<SolutionDetail> items = this.items;
        result = (result + (items != null ? items.hashCode() : 0)) * 31;
        Long chapterId = this.chapterId;
        result = (result + (chapterId != null ? chapterId.hashCode() : 0)) * 31;
        Long catalogId = this.catalogId;
        result = ((result + (catalogId != null ? catalogId.hashCode() : 0)) * 31 + Integer.hashCode(this.grade)) * 31;
        Integer subject = this.subject;
        result = ((result + (subject != null ? subject.hashCode() : 0)) * 31 + Integer.hashCode(this.bookType)) * 31;
        String chapterName = this.chapterName;
        return result + (chapterName != null ? chapterName.hashCode() : 0);
    }

    public String toString() {
        return "RelatedItem(cover=" + this.cover + ", name=" + this.name + ", count=" + this.count + ", items=" + this.items + ", chapterId=" + this.chapterId + ", catalogId=" + this.catalogId + ", grade=" + this.grade + ", subject=" + this.subject + ", bookType=" + this.bookType + ", chapterName=" + this.chapterName + ")";
    }
}
