/*
 * Holds the top node of a subject tree: a subject id, a subject name and a list of GradeTree
 * children, each of which holds its own boards. Equality, hashing and toString cover all three
 * fields, and the nested lists are compared element by element. For parcelling, the id, the name
 * and the child count are written, and then each child writes itself. SubjectTreeCreator reverses
 * this and uses GradeTree.CREATOR for every child, so the whole tree passes through a Parcel in
 * one call.
 */
package app.bookcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 科目树
 */
public final class SubjectTree implements Parcelable {

    /**
     * Android reads this field by name when it unparcels a SubjectTree, and it is the entry point
     * for rebuilding the nested grades and boards.
     */
    public static final Parcelable.Creator CREATOR = new SubjectTreeCreator();

    public final int subjectId;

    public final String subject;

    public final List<GradeTree> gradeTrees;

    public SubjectTree(int subjectId, String subject, List<GradeTree> gradeTrees) {
        this.subjectId = subjectId;
        this.subject = subject;
        this.gradeTrees = gradeTrees;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubjectTree) {
                SubjectTree that = (SubjectTree) other;
                if (this.subjectId == that.subjectId && Intrinsics.areEqual(this.subject, that.subject) && Intrinsics.areEqual(this.gradeTrees, that.gradeTrees)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "SubjectTree(subjectId=" + this.subjectId + ", subject=" + this.subject + ", gradeTrees=" + this.gradeTrees + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as GradeTree. For subjectId 2, a null subject and an
        // empty gradeTrees list (an empty List hashes to 1), the result is (62 + 0) * 31 + 1 =
        // 1923.
        int result = Integer.hashCode(this.subjectId) * 31;
        String subject = this.subject;
        int combined = (result + (subject != null ? subject.hashCode() : 0)) * 31;
        List<GradeTree> gradeTrees = this.gradeTrees;
        return combined + (gradeTrees != null ? gradeTrees.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of id, name, count and children must stay in step with SubjectTreeCreator.
        // Writing gradeTrees as null would fail at size(), so an empty list is the way to express
        // no grades.
        parcel.writeInt(this.subjectId);
        parcel.writeString(this.subject);
        Collection<GradeTree> trees = this.gradeTrees;
        parcel.writeInt(trees.size());
        for (GradeTree gradeTree : trees) {
            gradeTree.writeToParcel(parcel, 0);
        }
    }

    public static final class SubjectTreeCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            int subjectId = parcel.readInt();
            String subject = parcel.readString();
            int count = parcel.readInt();
            ArrayList<GradeTree> gradeTrees = new ArrayList<>(count);
            // Reads exactly the stored number of GradeTree records, and each one consumes its own
            // boards from the same Parcel before the next grade is read.
            for (; count != 0; count--) {
                gradeTrees.add((GradeTree) GradeTree.CREATOR.createFromParcel(parcel));
            }
            return new SubjectTree(subjectId, subject, gradeTrees);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SubjectTree[size];
        }
    }
}
