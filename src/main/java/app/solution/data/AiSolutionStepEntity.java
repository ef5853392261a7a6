/*
 * Models one step in the AI solution tree: a name, step text and a remark, with equals and
 * hashCode over all four fields, autoId included. The parent AiSolutionItemEntity writes and reads
 * steps inline through writeToParcel and CREATOR, so the four-value layout here is part of the
 * parent's parcel layout.
 */
package app.solution.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AiSolutionStepEntity implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    public int autoId;

    public String name;

    public String step;
    public String remark;

    public AiSolutionStepEntity(int autoId, String name, String step, String remark) {
        this.autoId = autoId;
        this.name = name;
        this.step = step;
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AiSolutionStepEntity) {
                AiSolutionStepEntity aiSolutionStep = (AiSolutionStepEntity) obj;
                if (this.autoId == aiSolutionStep.autoId && Intrinsics.areEqual(this.name, aiSolutionStep.name) && Intrinsics.areEqual(this.step, aiSolutionStep.step) && Intrinsics.areEqual(this.remark, aiSolutionStep.remark)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: autoId 1 with every string null gives ((1 * 31 + 0) * 31 + 0) * 31 + 0 = 29791.
        int autoIdHash = Integer.hashCode(this.autoId) * 31;
        String name = this.name;
        int remarkHash = 0;
        int nameHash = (autoIdHash + (name != null ? name.hashCode() : 0)) * 31;
        String step = this.step;
        int stepHash = (nameHash + (step != null ? step.hashCode() : 0)) * 31;
        String remark = this.remark;
        if (remark != null) {
            remarkHash = remark.hashCode();
        }
        return stepHash + remarkHash;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AiSolutionStepEntity(auto_id=");
        builder.append(this.autoId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", step=");
        builder.append(this.step);
        builder.append(", remark=");
        return builder.append(this.remark).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an int and then three strings; the Creator reads them back in this order.
        parcel.writeInt(this.autoId);
        parcel.writeString(this.name);
        parcel.writeString(this.step);
        parcel.writeString(this.remark);
    }

    // Fills unset arguments with defaults; each bit of mask marks one argument as unset.
    public AiSolutionStepEntity(int autoId, String name, String step, String remark, int mask) {
        // Bits: 1 autoId to 0, 2 name to "", 4 step to "", 8 remark to "".
        this((mask & 1) != 0 ? 0 : autoId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : step, (mask & 8) != 0 ? "" : remark);
    }

    public AiSolutionStepEntity() {
        // 15 sets all four bits, giving autoId 0 and name, step and remark "".
        this(0, null, null, null, 15);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readString calls fill name,
            // step and remark in the order they were written.
            return new AiSolutionStepEntity(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new AiSolutionStepEntity[size];
        }
    }
}
