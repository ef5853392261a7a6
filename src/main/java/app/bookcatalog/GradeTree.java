/*
 * Holds one grade node with an id, a name and a list of BoardTree children, and compares, hashes
 * and prints by value over all three fields. It is Parcelable. writeToParcel emits the id, the
 * name, the child count and then each child in turn. GradeTreeCreator reads back in that same
 * order and rebuilds each child through BoardTree.CREATOR. SubjectTree nests these nodes the same
 * way one level up.
 */
package app.bookcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 年级树
 */
public final class GradeTree implements Parcelable {

    /**
     * Android finds this static field by name when it rebuilds a GradeTree from a Parcel,
     * including a GradeTree nested inside a SubjectTree.
     */
    public static final Parcelable.Creator CREATOR = new GradeTreeCreator();

    public final int gradeId;

    public final String grade;

    public final List<BoardTree> boardTrees;

    public GradeTree(int gradeId, String grade, List<BoardTree> boardTrees) {
        this.gradeId = gradeId;
        this.grade = grade;
        this.boardTrees = boardTrees;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GradeTree) {
                GradeTree that = (GradeTree) other;
                if (this.gradeId == that.gradeId && Intrinsics.areEqual(this.grade, that.grade) && Intrinsics.areEqual(this.boardTrees, that.boardTrees)) {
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
        return "GradeTree(gradeId=" + this.gradeId + ", grade=" + this.grade + ", boardTrees=" + this.boardTrees + ")";
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the total is multiplied by 31, with null counting as 0;
        // for example gradeId 1 with null grade and null boardTrees gives (31 + 0) * 31 + 0 = 961.
        int result = Integer.hashCode(this.gradeId) * 31;
        String grade = this.grade;
        int combined = (result + (grade != null ? grade.hashCode() : 0)) * 31;
        List<BoardTree> boardTrees = this.boardTrees;
        return combined + (boardTrees != null ? boardTrees.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match createFromParcel exactly. Unlike equals and hashCode, this
        // path needs boardTrees to be non-null, since size() is called on it.
        parcel.writeInt(this.gradeId);
        parcel.writeString(this.grade);
        Collection<BoardTree> trees = this.boardTrees;
        parcel.writeInt(trees.size());
        for (BoardTree boardTree : trees) {
            boardTree.writeToParcel(parcel, 0);
        }
    }

    public static final class GradeTreeCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            int gradeId = parcel.readInt();
            String grade = parcel.readString();
            int count = parcel.readInt();
            ArrayList<BoardTree> boardTrees = new ArrayList<>(count);
            // Counts down from the stored size and reads one BoardTree per step, so a stored count
            // of 0 gives an empty list rather than null.
            for (; count != 0; count--) {
                boardTrees.add((BoardTree) BoardTree.CREATOR.createFromParcel(parcel));
            }
            return new GradeTree(gradeId, grade, boardTrees);
        }

        @Override
        public final Object[] newArray(int size) {
            return new GradeTree[size];
        }
    }

}
