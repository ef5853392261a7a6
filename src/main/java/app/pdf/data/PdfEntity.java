/*
 * Describes a PDF record with ids, name, source, flags, subject, grade and group, and moves it
 * through Android Parcels and the Room insert in PdfEntityDao. Nullable boxed fields are parcelled
 * as a presence int followed by the value, and the nested creator must read them in the same
 * sequence. The no-arg constructor goes through the bitmask constructor, which fills defaults and
 * then delegates to the full constructor.
 */
package app.pdf.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PdfEntity implements Parcelable {
    public int autoId;
    public Long pdfId;
    public String pdfName;
    public String pdfSrc;
    public boolean collected;
    public Integer subject;
    public boolean isNew;
    public Integer grade;
    public Long groupId;

    public PdfEntity(int autoId, Long pdfId, String pdfName, String pdfSrc, boolean collected, Integer subject, boolean isNew, Integer grade, Long groupId) {
        this.autoId = autoId;
        this.pdfId = pdfId;
        this.pdfName = pdfName;
        this.pdfSrc = pdfSrc;
        this.collected = collected;
        this.subject = subject;
        this.isNew = isNew;
        this.grade = grade;
        this.groupId = groupId;
    }

    public PdfEntity() {
        // 511 is 0x1FF, all nine bits set: autoId 0, pdfName and pdfSrc empty strings rather than
        // null, both booleans false, and pdfId, subject, grade and groupId null.
        this(0,null,null,null,false, null,false,null,null,511);
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public PdfEntity(int autoId, Long pdfId, String pdfName, String pdfSrc, boolean collected, Integer subject, boolean isNew, Integer grade, Long groupId, int defaults) {
        // Example: defaults 0x0C sets bits 4 and 8, so pdfName and pdfSrc become empty strings and
        // every other argument passes through.
        this((defaults & 1) != 0 ? 0 : autoId, (defaults & 2) != 0 ? null : pdfId, (defaults & 4) != 0 ? "" : pdfName,
                (defaults & 8) != 0 ? "" : pdfSrc, (defaults & 0x10) != 0 ? false : collected,
                (defaults & 0x20) != 0 ? null : subject, (defaults & 0x40) != 0 ? false : isNew,
                (defaults & 0x80) != 0 ? null : grade, (defaults & 0x100) != 0 ? null : groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PdfEntity) {
                PdfEntity other = (PdfEntity) o;
                // Primitives compare directly; boxed and string fields use a null-safe check, so
                // two nulls are equal.
                return this.autoId == other.autoId && Intrinsics.areEqual(this.pdfId, other.pdfId) && Intrinsics.areEqual(this.pdfName, other.pdfName)
                        && Intrinsics.areEqual(this.pdfSrc, other.pdfSrc) && this.collected == other.collected && Intrinsics.areEqual(this.subject, other.subject)
                        && this.isNew == other.isNew && Intrinsics.areEqual(this.grade, other.grade) && Intrinsics.areEqual(this.groupId, other.groupId);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.autoId) * 31;
        result = (result + (this.pdfId != null ? this.pdfId.hashCode() : 0)) * 31;
        result = (result + (this.pdfName != null ? this.pdfName.hashCode() : 0)) * 31;
        result = (result + (this.pdfSrc != null ? this.pdfSrc.hashCode() : 0)) * 31;
        result = (result + (this.collected ? 1 : 0)) * 31;
        result = (result + (this.subject != null ? this.subject.hashCode() : 0)) * 31;
        result = (result + (this.isNew ? 1 : 0)) * 31;
        result = (result + (this.grade != null ? this.grade.hashCode() : 0)) * 31;
        return result + (this.groupId != null ? this.groupId.hashCode() : 0);
    }

    /**
     * Read by PdfEntityDao when it binds the grade column.
     */
    public final Integer getGrade() {
        return this.grade;
    }

    @Override
    public String toString() {
        return "PdfEntity(auto_id=" + this.autoId + ", pdfId=" + this.pdfId + ", pdfName=" + this.pdfName + ", pdfSrc=" + this.pdfSrc + ", collected=" + this.collected + ", subject=" + this.subject + ", isNew=" + this.isNew + ", grade=" + this.grade + ", groupId=" + this.groupId + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.autoId);
        // Presence flag 1 then the value, or just 0 for null: pdfId 7 writes 1 and then 7L, while
        // a null pdfId writes only 0.
        Long pdfId2 = this.pdfId;
        if (pdfId2 != null) {
            parcel.writeInt(1);
            parcel.writeLong(pdfId2.longValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.pdfName);
        parcel.writeString(this.pdfSrc);
        // Booleans go out as int 1 or 0, and the creator treats any nonzero int as true.
        parcel.writeInt(this.collected ? 1 : 0);
        Integer subject2 = this.subject;
        if (subject2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(subject2.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.isNew ? 1 : 0);
        Integer grade2 = this.grade;
        if (grade2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(grade2.intValue());
        } else {
            parcel.writeInt(0);
        }
        Long groupId2 = this.groupId;
        if (groupId2 != null) {
            parcel.writeInt(1);
            parcel.writeLong(groupId2.longValue());
            // Returning here skips the absent-marker write below, so exactly one flag is written
            // for groupId.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class PdfEntityCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // isNew starts true and is cleared only when its stored int is 0, matching the 1 or 0
            // written for it.
            boolean isNew = true;
            int autoId = parcel.readInt();
            Long pdfId = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
            String pdfName = parcel.readString();
            String pdfSrc = parcel.readString();
            boolean collected = parcel.readInt() != 0;
            Integer subject = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            if (parcel.readInt() == 0) {
                isNew = false;
            }
            // Java evaluates these arguments left to right, so grade's flag and value are read
            // before groupId's, the same order writeToParcel used.
            return new PdfEntity(autoId, pdfId, pdfName, pdfSrc, collected, subject, isNew, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PdfEntity[size];
        }
    }

    /**
     * Android finds this static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PdfEntityCreator();
}
