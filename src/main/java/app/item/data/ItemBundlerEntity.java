/*
 * Holds a version number, an item id, content, answer, hint and remark strings, and a second set
 * of four v1 strings, and moves them through Android Parcels. writeToParcel writes the fields and
 * the nested creator reads them back in one fixed order, so both sides must change together. A
 * bitmask constructor swaps chosen arguments for defaults and hands off to the full constructor.
 * equals and hashCode cover all ten fields.
 */
package app.item.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ItemBundlerEntity implements Parcelable {

    public int bundlerVersion;
    public long bundlerItemId;
    public String content;
    public String answer;
    public String hint;
    public String remark;
    public String v1Content;
    public String v1Answer;
    public String v1Hint;
    public String v1Remark;

    public ItemBundlerEntity() {
        // 1023 is 0x3FF, all ten bits set, so every argument is replaced: bundlerVersion becomes
        // 2, bundlerItemId 0 and all strings null, and the zeros and nulls passed here are
        // ignored.
        this(0,0L,null,null,null,null,null,null,null,null,1023);
    }

    public ItemBundlerEntity(int bundlerVersion, long bundlerItemId, String content, String answer, String hint, String remark, String v1Content, String v1Answer, String v1Hint, String v1Remark) {
        this.bundlerVersion = bundlerVersion;
        this.bundlerItemId = bundlerItemId;
        this.content = content;
        this.answer = answer;
        this.hint = hint;
        this.remark = remark;
        this.v1Content = v1Content;
        this.v1Answer = v1Answer;
        this.v1Hint = v1Hint;
        this.v1Remark = v1Remark;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public ItemBundlerEntity(int bundlerVersion, long bundlerItemId, String content, String answer, String hint, String remark, String v1Content, String v1Answer, String v1Hint, String v1Remark, int defaults) {
        // Example: defaults 5 sets bits 1 and 4, giving bundlerVersion 2 and content null while
        // the other eight arguments pass through unchanged; the default version is 2, not 0.
        this((defaults & 1) != 0 ? 2 : bundlerVersion, (defaults & 2) != 0 ? 0L : bundlerItemId,
                (defaults & 4) != 0 ? null : content, (defaults & 8) != 0 ? null : answer,
                (defaults & 0x10) != 0 ? null : hint, (defaults & 0x20) != 0 ? null : remark,
                (defaults & 0x40) != 0 ? null : v1Content, (defaults & 0x80) != 0 ? null : v1Answer,
                (defaults & 0x100) != 0 ? null : v1Hint, (defaults & 0x200) != 0 ? null : v1Remark);
    }

    public final int getBundlerVersion() {
        return this.bundlerVersion;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getV1Remark() {
        return this.v1Remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ItemBundlerEntity) {
                ItemBundlerEntity other = (ItemBundlerEntity) o;
                // Compares the two primitives directly and each string with a null-safe check, so
                // two null fields count as equal.
                return this.bundlerVersion == other.bundlerVersion && this.bundlerItemId == other.bundlerItemId
                        && Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.answer, other.answer) && Intrinsics.areEqual(this.hint, other.hint)
                        && Intrinsics.areEqual(this.remark, other.remark) && Intrinsics.areEqual(this.v1Content, other.v1Content)
                        && Intrinsics.areEqual(this.v1Answer, other.v1Answer) && Intrinsics.areEqual(this.v1Hint, other.v1Hint)
                        && Intrinsics.areEqual(this.v1Remark, other.v1Remark);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A standard 31-multiplier chain over the same ten fields that equals uses, with a null
        // string adding 0, so equal objects hash alike.
        int result = (Integer.hashCode(this.bundlerVersion) * 31 + Long.hashCode(this.bundlerItemId)) * 31;
        result = (result + (this.content != null ? this.content.hashCode() : 0)) * 31;
        result = (result + (this.answer != null ? this.answer.hashCode() : 0)) * 31;
        result = (result + (this.hint != null ? this.hint.hashCode() : 0)) * 31;
        result = (result + (this.remark != null ? this.remark.hashCode() : 0)) * 31;
        result = (result + (this.v1Content != null ? this.v1Content.hashCode() : 0)) * 31;
        result = (result + (this.v1Answer != null ? this.v1Answer.hashCode() : 0)) * 31;
        result = (result + (this.v1Hint != null ? this.v1Hint.hashCode() : 0)) * 31;
        return result + (this.v1Remark != null ? this.v1Remark.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ItemBundlerEntity(bundler_version=" + this.bundlerVersion + ", bundler_item_id=" + this.bundlerItemId + ", content=" + this.content + ", answer=" + this.answer + ", hint=" + this.hint + ", remark=" + this.remark + ", v1Content=" + this.v1Content + ", v1Answer=" + this.v1Answer + ", v1Hint=" + this.v1Hint + ", v1Remark=" + this.v1Remark + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the int, the long, then the eight strings in declaration order;
        // createFromParcel reads in exactly this order, and writeString accepts null.
        parcel.writeInt(this.bundlerVersion);
        parcel.writeLong(this.bundlerItemId);
        parcel.writeString(this.content);
        parcel.writeString(this.answer);
        parcel.writeString(this.hint);
        parcel.writeString(this.remark);
        parcel.writeString(this.v1Content);
        parcel.writeString(this.v1Answer);
        parcel.writeString(this.v1Hint);
        parcel.writeString(this.v1Remark);
    }

    public static final class ItemBundlerEntityCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it; a null string that was written comes back as null.
            return new ItemBundlerEntity(parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new ItemBundlerEntity[i];
        }
    }

    /**
     * Android locates this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ItemBundlerEntityCreator();
}
