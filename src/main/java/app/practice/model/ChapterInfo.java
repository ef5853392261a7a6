/*
 * Immutable Parcelable key that describes one chapter by board, grade, subject, chapter id, book
 * id, term and edition. Three constructors cover the full field set, a five-field form with term
 * and edition at 0, and a mask form that zeroes them by bit. equals and hashCode compare all seven
 * fields. writeToParcel writes them in the exact order the nested Creator reads them back, so the
 * two must change together.
 */
package app.practice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.outline.text.builder.LogBuilder;

public final class ChapterInfo implements Parcelable {
   /**
    * Android looks up this static CREATOR to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator CREATOR = new ChapterInfo.Creator();
   public final int board;
   public final long bookId;
   public final int chapterId;
   public final int edition;
   public final int grade;
   public final int subject;
   public final int term;

   // Bits 0x20 and 0x40 of defaultsMask reset term and edition to 0
   public ChapterInfo(int board, int grade, int subject, int chapterId, long bookId, int term, int edition, int defaultsMask) {
      // Example: term 2 and edition 3 with mask 0x20 give term 0 and edition 3; mask 0x60 zeroes
      // both; other mask bits are ignored.
      int resolvedTerm = (defaultsMask & 0x20) != 0 ? 0 : term;
      int resolvedEdition = (defaultsMask & 0x40) != 0 ? 0 : edition;
      this.board = board;
      this.grade = grade;
      this.subject = subject;
      this.chapterId = chapterId;
      this.bookId = bookId;
      this.term = resolvedTerm;
      this.edition = resolvedEdition;
   }

   /** A chapter key without term and edition (both 0). */
   public ChapterInfo(int board, int grade, int subject, int chapterId, long bookId) {
      // Delegates to the seven-argument constructor, not the mask one.
      this(board, grade, subject, chapterId, bookId, 0, 0);
   }

   public ChapterInfo(int board, int grade, int subject, int chapterId, long bookId, int term, int edition) {
      this.board = board;
      this.grade = grade;
      this.subject = subject;
      this.chapterId = chapterId;
      this.bookId = bookId;
      this.term = term;
      this.edition = edition;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ChapterInfo) {
            ChapterInfo info = (ChapterInfo)other;
            // bookId is a long compared with ==, so all seven fields must match exactly.
            if(this.board == info.board && this.grade == info.grade && this.subject == info.subject && this.chapterId == info.chapterId && this.bookId == info.bookId && this.term == info.term && this.edition == info.edition) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int boardHash = Integer.hashCode(this.board);
      int gradeHash = Integer.hashCode(this.grade);
      int subjectHash = Integer.hashCode(this.subject);
      int chapterHash = Integer.hashCode(this.chapterId);
      // Long.hashCode XORs the upper and lower 32 bits, so the whole book id contributes.
      int bookHash = Long.hashCode(this.bookId);
      int termHash = Integer.hashCode(this.term);
      // Folds each field with multiplier 31 in constructor order; int overflow simply wraps.
      return ((((((boardHash * 31 + gradeHash) * 31 + subjectHash) * 31 + chapterHash) * 31 + bookHash) * 31 + termHash) * 31) + Integer.hashCode(this.edition);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ChapterInfo(board=");
      builder.append(this.board);
      builder.append(", grade=");
      builder.append(this.grade);
      builder.append(", subject=");
      builder.append(this.subject);
      builder.append(", chapterId=");
      builder.append(this.chapterId);
      builder.append(", bookId=");
      builder.append(this.bookId);
      builder.append(", term=");
      builder.append(this.term);
      builder.append(", edition=");
      return LogBuilder.appendIntAndBuild(builder, this.edition, ")");
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Writes in the order board, grade, subject, chapterId, bookId, term, edition; Parcel is
      // positional, so reordering here without matching createFromParcel corrupts every read.
      parcel.writeInt(this.board);
      parcel.writeInt(this.grade);
      parcel.writeInt(this.subject);
      parcel.writeInt(this.chapterId);
      parcel.writeLong(this.bookId);
      parcel.writeInt(this.term);
      parcel.writeInt(this.edition);
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object[] newArray(int size) {
         return new ChapterInfo[size];
      }

      @Override
      public final Object createFromParcel(Parcel parcel) {
         // Java evaluates arguments left to right, so these reads follow the write order above and
         // feed the seven-argument constructor.
         return new ChapterInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt());
      }
   }
}
