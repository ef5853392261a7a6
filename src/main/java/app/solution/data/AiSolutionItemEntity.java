/*
 * Models one node of the AI solution tree: a name, a question type, a solve method and an ordered
 * list of AiSolutionStepEntity steps. writeToParcel writes the steps through each step's own
 * writeToParcel, and the Creator reads them back through the step type's CREATOR, so this parcel
 * layout embeds the step layout. Unlike AiSolutionEntity, equals and hashCode use every field,
 * including autoId and the whole steps list.
 */
package app.solution.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AiSolutionItemEntity implements Parcelable {
    /**
     * AiSolutionEntity's Creator calls this directly for each element of its solutions list.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    public int autoId;

    public String name;

    public List<AiSolutionStepEntity> steps;

    public String questionType;

    public String solveMethod;

    /**
     * Stores the arguments as given; none are checked for null.
     */
    public AiSolutionItemEntity(int autoId, String name, List<AiSolutionStepEntity> steps, String questionType, String solveMethod) {
        this.autoId = autoId;
        this.name = name;
        this.steps = steps;
        this.questionType = questionType;
        this.solveMethod = solveMethod;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AiSolutionItemEntity) {
                AiSolutionItemEntity aiSolutionItem = (AiSolutionItemEntity) obj;
                // steps are compared with List.equals, element by element in order, so the same
                // steps in a different order make two items unequal.
                if (this.autoId == aiSolutionItem.autoId && Intrinsics.areEqual(this.name, aiSolutionItem.name) && Intrinsics.areEqual(this.steps, aiSolutionItem.steps) && Intrinsics.areEqual(this.questionType, aiSolutionItem.questionType) && Intrinsics.areEqual(this.solveMethod, aiSolutionItem.solveMethod)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int autoIdHash = Integer.hashCode(this.autoId) * 31;
        String name = this.name;
        int solveMethodHash = 0;
        int nameHash = (autoIdHash + (name != null ? name.hashCode() : 0)) * 31;
        List<AiSolutionStepEntity> steps = this.steps;
        // List.hashCode combines element hashes in order, which stays consistent with the ordered
        // list comparison in equals.
        int stepsHash = (nameHash + (steps != null ? steps.hashCode() : 0)) * 31;
        String questionType = this.questionType;
        int questionTypeHash = (stepsHash + (questionType != null ? questionType.hashCode() : 0)) * 31;
        String solveMethod = this.solveMethod;
        if (solveMethod != null) {
            solveMethodHash = solveMethod.hashCode();
        }
        return questionTypeHash + solveMethodHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AiSolutionItemEntity(auto_id=");
        builder.append(this.autoId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", steps=");
        builder.append(this.steps);
        builder.append(", questionType=");
        builder.append(this.questionType);
        builder.append(", solveMethod=");
        return builder.append(this.solveMethod).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.autoId);
        parcel.writeString(this.name);
        List<AiSolutionStepEntity> steps = this.steps;
        // A null list writes 0 alone; otherwise it writes 1, the size and each step. The Creator
        // reads them back the same way, so null and empty stay distinct.
        if (steps != null) {
            parcel.writeInt(1);
            parcel.writeInt(steps.size());
            for (AiSolutionStepEntity step : steps) {
                step.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // These come after the steps, so the Creator must read them only once the whole list has
        // been consumed.
        parcel.writeString(this.questionType);
        parcel.writeString(this.solveMethod);
    }


    // Fills unset arguments with defaults; each bit of mask marks one argument as unset.
    public AiSolutionItemEntity(int autoId, String name, List steps, String questionType, String solveMethod, int mask) {
        // Bits: 1 autoId to 0, 2 name to "", 4 steps to null, 8 questionType to "", 16 solveMethod
        // to "".
        this((mask & 1) != 0 ? 0 : autoId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? null : steps, (mask & 8) != 0 ? "" : questionType, (mask & 16) != 0 ? "" : solveMethod);
    }

    public AiSolutionItemEntity() {
        // 31 sets all five bits, giving autoId 0, steps null, and name, questionType and
        // solveMethod "".
        this(0, null, null, null, null, 31);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            int autoId = parcel.readInt();
            String name = parcel.readString();
            ArrayList<AiSolutionStepEntity> steps;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                steps = new ArrayList<>(count);
                // Reads exactly the written count of steps; each pass consumes one step's four
                // values.
                for (; count != 0; count--) {
                    steps.add((AiSolutionStepEntity) AiSolutionStepEntity.CREATOR.createFromParcel(parcel));
                }
            } else {
                steps = null;
            }
            String questionType = parcel.readString();
            String solveMethod = parcel.readString();
            return new AiSolutionItemEntity(autoId, name, steps, questionType, solveMethod);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AiSolutionItemEntity[size];
        }
    }
}
