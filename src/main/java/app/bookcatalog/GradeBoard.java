/*
 * Immutable triple of subject, grade and board ints with value equality. hashCode computes
 * (subject times 31 plus grade) times 31 plus board, so subject 1, grade 2, board 3 gives (31 + 2)
 * times 31 + 3 = 1026. Swapping grade and board gives 1056 instead.
 */
package app.bookcatalog;

public final class GradeBoard {
   public final int subject;
   public final int grade;
   public final int board;

   public GradeBoard(int subject, int grade, int board) {
      this.subject = subject;
      this.grade = grade;
      this.board = board;
   }

   public final int getSubject() {
      return this.subject;
   }

   public String toString() {
      return "GradeBoard(subject=" + this.subject + ", grade=" + this.grade + ", board=" + this.board + ")";
   }

   public int hashCode() {
      return (Integer.hashCode(this.subject) * 31 + Integer.hashCode(this.grade)) * 31 + Integer.hashCode(this.board);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GradeBoard) {
            GradeBoard gradeBoard = (GradeBoard)other;
            if (this.subject == gradeBoard.subject && this.grade == gradeBoard.grade && this.board == gradeBoard.board) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
