/*
 * Immutable Parcelable value holding a board id, a board string and its list of SubjectTree
 * children, with equals and hashCode comparing and combining those three fields. writeToParcel
 * flattens the object into a Parcel as id, string, child count, then each child written by
 * SubjectTree itself. Creator.createFromParcel reads the same sequence, in the same order, into a
 * new instance backed by an ArrayList.
 */
package app.bookcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BoardTree implements Parcelable {
   public final int boardId;
   public final String board;
   public final List<SubjectTree> subjectTrees;

   public static final Parcelable.Creator CREATOR = new Creator();

   public int describeContents() {
      return 0;
   }

   public BoardTree(int boardId, String board, List<SubjectTree> subjectTrees) {
      this.boardId = boardId;
      this.board = board;
      this.subjectTrees = subjectTrees;
   }

   public String toString() {
      return "BoardTree(boardId=" + this.boardId + ", board=" + this.board + ", subjectTrees=" + this.subjectTrees + ")";
   }

   public int hashCode() {
      int result = Integer.hashCode(this.boardId) * 31;
      String board = this.board;
      result = (result + (board != null ? board.hashCode() : 0)) * 31;
      List<SubjectTree> subjectTrees = this.subjectTrees;
      return result + (subjectTrees != null ? subjectTrees.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BoardTree) {
            BoardTree tree = (BoardTree)other;
            if (this.boardId == tree.boardId && Intrinsics.areEqual(this.board, tree.board) && Intrinsics.areEqual(this.subjectTrees, tree.subjectTrees)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * size() is called on the list, so subjectTrees must be non-null when parcelling. The count
    * written here is what the Creator uses to know how many children follow.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.boardId);
      parcel.writeString(this.board);
      List<SubjectTree> subjectTrees = this.subjectTrees;
      parcel.writeInt(subjectTrees.size());
      for (SubjectTree subjectTree : subjectTrees) {
         subjectTree.writeToParcel(parcel, 0);
      }

   }

   public static final class Creator implements Parcelable.Creator {
      public BoardTree createFromParcel(Parcel in) {
         int boardId = in.readInt();
         String board = in.readString();
         int size = in.readInt();
         ArrayList<SubjectTree> subjectTrees = new ArrayList<>(size);

         // Counts down from the size read just before the elements, so each SubjectTree is read
         // from the parcel position its writer left. A zero count yields an empty list.
         for (; size != 0; --size) {
            subjectTrees.add((SubjectTree)SubjectTree.CREATOR.createFromParcel(in));
         }

         return new BoardTree(boardId, board, subjectTrees);
      }

      public BoardTree[] newArray(int size) {
         return new BoardTree[size];
      }
   }
}
